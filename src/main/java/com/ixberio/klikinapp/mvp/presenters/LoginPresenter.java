/*
 * Handles email and Facebook sign-in for the login screen and stores the resulting credentials. On
 * every resume it fetches public info for a fixed id into mFranchisePublicInfoDTO. An email login
 * validates its input and keeps the credentials in mUser and mPass. If that info reports
 * isDoubleLopd, it first fetches the user's Lopd records and shows the Lopd dialog unless one
 * matches the info's contract id; otherwise doLogin runs. A successful login writes the id, token
 * and email to both IxberioSession and CredentialsPreference, logs an Answers event and opens the
 * home screen; Facebook registration does the same and, for new users, picks the next screen from
 * the commerce count.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Html;
import android.util.Log;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.GetLopdInfoUsecase;
import com.ixberio.klikinapp.domain.security.LoginUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FranchisePublicInfoDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.mvp.views.LoginView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class LoginPresenter extends BasePresenter {

    private final LoginUsecase mLoginUsecase;
    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetLopdInfoUsecase mGetLopdInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    private CredentialsPreference mCredentialsPreference;
    private LoginView mView;

    /**
     * Credentials saved by loginByEmail for doLogin and getLopdSettings, which take no arguments,
     * so these must be set before either runs.
     */
    private String mUser;
    private String mPass;

    /**
     * Kept as separate subscriptions so onPause can cancel the info and Lopd requests, while the
     * commerce request is cancelled only in onDestroy.
     */
    private Subscription mLopdSubscription;
    private Subscription mFranchiseSubscription;
    private Subscription mCommercesSubscription;

    /**
     * Null until getFranchiseInfo succeeds, and reset to null on its error; while it is null,
     * login skips the Lopd check and the conditions dialog uses the single-terms text.
     */
    private FranchisePublicInfoDTO mFranchisePublicInfoDTO;

    @Inject
    public LoginPresenter(LoginUsecase loginUsecase, RegistrationUsecase registrationUsecase,
                          GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                          GetLopdInfoUsecase getLopdInfoUsecase,
                          CredentialsPreference credentialsPreference,
                          GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase) {
        this.mLoginUsecase = loginUsecase;
        this.mRegistrationUsecase = registrationUsecase;
        this.mCredentialsPreference = credentialsPreference;
        this.mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        this.mGetLopdInfoUsecase = getLopdInfoUsecase;
        this.mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Info is fetched again on each resume, so an email login submitted before it arrives goes
        // straight to doLogin without the Lopd check.
        getFranchiseInfo();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the info and Lopd requests are cancelled on pause; a login or registration in
        // mSubscription is handled by the base class, and the commerce request continues.
        if (mFranchiseSubscription != null)
            mFranchiseSubscription.unsubscribe();

        if (mLopdSubscription != null)
            mLopdSubscription.unsubscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCommercesSubscription != null)
            mCommercesSubscription.unsubscribe();
    }

    @Override
    public void attachView(View v) {
        mView = (LoginView) v;
    }

    public void loginByEmail(String email, String password) {
        // Both errors are cleared first; the email is checked before the password, so at most one
        // error is shown after a submit.
        mView.hideEmailError();
        mView.hidePasswordError();

        if (ValidationUtils.isValidEmail(email)) {
            if (!ValidationUtils.isEmpty(password)) {
                mView.showProgress();
                this.mUser = email;
                this.mPass = password;

                checkFranchiseInfo();
            } else {
                mView.showPasswordError();
            }
        } else {
            mView.showEmailError();
        }
    }

    private void checkFranchiseInfo() {
        // The Lopd check runs only when the info is loaded and flags it; otherwise login proceeds
        // directly.
        if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
            getLopdSettings();
        } else {
            doLogin();
        }
    }

    private void getFranchiseInfo() {
        mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute("580415f27da21f0d7d09cb51")
                .subscribe(dto -> {
                    if (dto != null) {
                        this.mFranchisePublicInfoDTO = dto;
                    }
                }, throwable -> {
                    // String.valueOf turns a null message into the text "null"; on error the
                    // stored info is dropped, so later logins skip the Lopd check.
                    Log.e("ERROR", String.valueOf(throwable.getMessage()));
                    mFranchisePublicInfoDTO = null;
                });
    }

    private void getLopdSettings() {
        mLopdSubscription = mGetLopdInfoUsecase.execute(mUser)
                .subscribe(this::checkLopd, error -> {
                    doLogin();
                });
    }

    private void checkLopd(List<LopdInfoDTO> lopdInfoDTOs) {
        // The user counts as registered if any record's contract id equals the info's contract id;
        // a null or empty list counts as not registered.
        boolean registered = false;

        if (lopdInfoDTOs != null) {
            for (LopdInfoDTO info : lopdInfoDTOs) {
                if (info.getContractId().equals(mFranchisePublicInfoDTO.getContractId())) {
                    registered = true;
                }
            }
        }

        if (!registered) {
            mView.hideProgress();
            // Progress is hidden because the flow stops here; sign-in continues only if doLogin is
            // called again.
            mView.showLopdDialog("580415f27da21f0d7d09cb51", mFranchisePublicInfoDTO.getName());
        } else {
            doLogin();
        }
    }

    public void doLogin() {
        mSubscription = mLoginUsecase.execute(mUser, mPass)
                .subscribe(dto -> {
                    // The same id, token and email are written both to the session and to
                    // CredentialsPreference.
                    IxberioSession.getInstance().setId(dto.getId());
                    IxberioSession.getInstance().setToken(dto.getToken());
                    IxberioSession.getInstance().setEmail(mUser);
                    mCredentialsPreference.setToken(dto.getToken());
                    mCredentialsPreference.setId(dto.getId());
                    mCredentialsPreference.setEmail(mUser);

                    createAnswerEvent(mUser, "email", true);
                    launchHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    createAnswerEvent(mUser, "email", false);
                    // Only HTTP 400 maps to the login error string; any other HTTP code, or any
                    // non-HTTP error, shows the dialog with an empty message.
                    if (error instanceof HttpException) {
                        if (((HttpException) error).code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                            mView.showErrorDialog(R.string.error_login);
                        } else {
                            mView.showErrorDialog("");
                        }
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    public void loginByFacebook(String email, String facebookId, String fbAccessToken) {
        mView.showProgress();
        // The Facebook email, id and access token go in one registration DTO; the response
        // supplies a user id, a customer id and a token.
        mSubscription = mRegistrationUsecase.executeByFacebook(new FacebookRegistrationDTO(email, facebookId, fbAccessToken))
                .subscribe(res -> {
                    // Builds a customer holding only the customer id and the user id and stores it
                    // in both places, which email login does not do here.
                    CustomerDTO customerDTO = new CustomerDTO();
                    customerDTO.setId(res.getCustomerId());
                    customerDTO.setUserId(res.getId());
                    IxberioSession.getInstance().setId(res.getId());
                    IxberioSession.getInstance().setToken(res.getToken());
                    IxberioSession.getInstance().setEmail(email);
                    IxberioSession.getInstance().setCustomer(customerDTO);

                    mCredentialsPreference.setToken(res.getToken());
                    mCredentialsPreference.setId(res.getId());
                    mCredentialsPreference.setEmail(email);
                    mCredentialsPreference.setCustomer(customerDTO);

                    createAnswerEvent(email, "facebook", true);
                    // Only new users go through the commerce check; existing users go straight to
                    // the home screen.
                    if (res.isNewUser()) {
                        checkWhiteLabelGroup(email);
                    } else {
                        launchHomeScreen();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(error.getMessage());
                    createAnswerEvent(email, "facebook", false);
                });
    }

    private void launchHomeScreen() {
        mView.hideProgress();
        mView.showHomeScreen();
    }

    /**
     * Log on Answers as a login event
     */
    private void createAnswerEvent(String user, String method, boolean success) {
        // Any exception from Answers is caught and printed, so an analytics failure cannot
        // interrupt the login flow.
        try {
            Answers.getInstance().logLogin(new LoginEvent()
                    .putMethod(method)
                    .putCustomAttribute("loginUser", user)
                    .putSuccess(success));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showFbConditionsDialog(Context context) {
        // The double-terms text is formatted with the info's name and the fixed id; otherwise the
        // single-terms text is formatted with no arguments.
        if (mFranchisePublicInfoDTO != null && mFranchisePublicInfoDTO.isDoubleLopd()) {
            mView.showConditionsDialog(Html.
                    fromHtml(String.format(context.getString(R.string.registration_accept_double_terms_label),
                            mFranchisePublicInfoDTO.getName(), "580415f27da21f0d7d09cb51")));
        } else {
            mView.showConditionsDialog(Html.fromHtml(String.format(context.getString(R.string.registration_accept_terms_label))));
        }
    }

    private void checkWhiteLabelGroup(final String email) {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase
                .execute("580415f27da21f0d7d09cb51", "")
                .subscribe(commerces -> {
                    mView.hideProgress();
                    // The count picks the next screen: more than one commerce opens the favourite
                    // picker, exactly one goes to confirmation with that commerce, and zero goes
                    // to confirmation with null.
                    if (commerces.size() > 1) {
                        mView.showFavouriteCommerceScreen(email);
                    } else {
                        CommerceDTO commerceDTO = commerces.size() == 1 ? commerces.get(0) : null;
                        mView.showConfirmationAccountScreen(email, commerceDTO);
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
