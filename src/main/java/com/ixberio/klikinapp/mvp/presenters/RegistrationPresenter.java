/*
 * Handles email sign-up. On create it loads public info for one fixed franchise to choose between
 * a single and a double consent layout. createAccount checks the terms and the input, registers,
 * and stores the returned credentials both in the in-memory session and in the credentials
 * preference. It then logs a sign-up event and looks up the franchise's commerces to pick the next
 * screen. onPause cancels the franchise and commerce lookups.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.SignUpEvent;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.commerces.GetCommercesByFranchiseUsecase;
import com.ixberio.klikinapp.domain.commerces.GetFranchisePublicInfoUsecase;
import com.ixberio.klikinapp.domain.security.RegistrationUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.error.ErrorDTO;
import com.ixberio.klikinapp.mvp.views.RegistrationView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.HttpException;

import rx.Subscription;

public class RegistrationPresenter extends BasePresenter {

    /**
     * The same id is used both for the franchise info request and for the commerce lookup after
     * registration.
     */
    private static final String DINSA_FRANCHISE_ID = "580415f27da21f0d7d09cb51";

    private final RegistrationUsecase mRegistrationUsecase;
    private final GetFranchisePublicInfoUsecase mGetFranchisePublicInfoUsecase;
    private final GetCommercesByFranchiseUsecase mGetCommercesByFranchiseUsecase;
    /**
     * Receives the token, id, email and customer after a successful registration, alongside the
     * session.
     */
    private CredentialsPreference mCredentialsPreference;
    private RegistrationView mView;
    private Subscription mFranchiseSubscription, mCommercesSubscription;

    @Inject
    public RegistrationPresenter(RegistrationUsecase registrationUsecase,
                                 GetFranchisePublicInfoUsecase getFranchisePublicInfoUsecase,
                                 CredentialsPreference credentialsPreference,
                                 GetCommercesByFranchiseUsecase getCommercesByFranchiseUsecase){
        mRegistrationUsecase = registrationUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetFranchisePublicInfoUsecase = getFranchisePublicInfoUsecase;
        mGetCommercesByFranchiseUsecase = getCommercesByFranchiseUsecase;
    }

    @Override
    public void onPause(){
        super.onPause();
        if(mFranchiseSubscription != null){
            mFranchiseSubscription.unsubscribe();
        }

        if(mCommercesSubscription != null){
            mCommercesSubscription.unsubscribe();
        }
    }

    @Override
    public void onCreate(){
        super.onCreate();
        getFranchiseInfo();
    }

    /**
     * Every outcome sets a layout: a franchise flagged as double gets the double layout, while a
     * null result or an error falls back to the single one.
     */
    private void getFranchiseInfo(){
        mFranchiseSubscription = mGetFranchisePublicInfoUsecase.execute(DINSA_FRANCHISE_ID).
                subscribe(franchise -> {
                    if(franchise != null && franchise.isDoubleLopd()){
                        mView.setDoubleLopd("580415f17da21f0d7d09ca7f", franchise.getName());
                    }else{
                        mView.setSingleLopd();
                    }
                },throwable -> {
                    mView.setSingleLopd();
                });
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationView) view;
    }

    /**
     * Refused terms return before any field error is cleared. After that, all three field errors
     * are hidden so that only the current failure is shown.
     */
    public void createAccount(final String email, final String password, String repeatPass, boolean acceptedTerms, boolean isDoubleLopd){

        if(!acceptedTerms){
            mView.showTermsErrorMessage();
            return;
        }

        mView.hidePasswordError();
        mView.hideEmailError();
        mView.hideRepeatPasswordError();

        if(validateRegistrationData(email, password, repeatPass)){
            mView.showProgress();
            String lopdPreferences;
            // The flag sent by the form picks the consent preference sent to the server:
            // "ALL_EMAILS" when double, "ONLY_TRANSACTIONS" otherwise.
            if(isDoubleLopd){
                lopdPreferences = "ALL_EMAILS";
            }else{
                lopdPreferences = "ONLY_TRANSACTIONS";
            }

            EmailRegistrationDTO registrationDto = new EmailRegistrationDTO(email, password, lopdPreferences);
            mSubscription = mRegistrationUsecase.executeByEmail(registrationDto).
                    subscribe((SecurityDTO securityDto) -> {
                        // The stored customer holds only the two ids. The email is taken from the
                        // request's username.
                        CustomerDTO customer = new CustomerDTO();
                        customer.setId(securityDto.getCustomerId());
                        customer.setUserId(securityDto.getId());

                        IxberioSession.getInstance().setId(securityDto.getId());
                        IxberioSession.getInstance().setToken(securityDto.getToken());
                        IxberioSession.getInstance().setEmail(registrationDto.getUsername());
                        IxberioSession.getInstance().setCustomer(customer);

                        mCredentialsPreference.setToken(securityDto.getToken());
                        mCredentialsPreference.setId(securityDto.getId());
                        mCredentialsPreference.setEmail(registrationDto.getUsername());
                        mCredentialsPreference.setCustomer(customer);

                        createSuccessAnswerEvent();

                        // Progress stays on until the commerce lookup ends, because the success
                        // path never hides it here.
                        checkWhiteLabelGroup();
                    },throwable -> {
                        mView.hideProgress();
                        if (throwable instanceof HttpException) {
                            // For a 412 the error body is read as JSON. An empty franchise name
                            // gives the generic same-email message, and a name gives a message
                            // that includes it.
                            if (((HttpException) throwable).code() == HttpURLConnection.HTTP_PRECON_FAILED) {
                                try {
                                    String errorBody = ((HttpException) throwable).response().errorBody().string();
                                    Gson gson = new Gson();
                                    ErrorDTO errorDTO = gson.fromJson(errorBody, ErrorDTO.class);

                                    if (errorDTO.getLastLoginFranchiseName().isEmpty()) {
                                        mView.showErrorDialog(R.string.error_same_email);
                                    } else {
                                        mView.showErrorDialog(String.format(IxberioApplication.getContext().getString(R.string.error_same_email_use_your_account), errorDTO.getLastLoginFranchiseName()));
                                    }

                                } catch (Exception e) {
                                    mView.showErrorDialog(R.string.error_same_email);
                                }
                            } else {
                                // A failed sign-up event is logged only here and in the non-HTTP
                                // branch, never for a 412.
                                createErrorAnswerEvent();
                                mView.showErrorDialog("");
                            }
                        } else {
                            createErrorAnswerEvent();
                            mView.showErrorDialog("");
                        }
                    });
        }
    }

    /**
     * More than one commerce leads to the favourite screen. Exactly one goes to confirmation with
     * that commerce, and none goes to confirmation with null.
     */
    private void checkWhiteLabelGroup() {
        mCommercesSubscription = mGetCommercesByFranchiseUsecase.execute(DINSA_FRANCHISE_ID, "").
                subscribe(commerces -> {
                            mView.hideProgress();
                            if (commerces.size() > 1) {
                                mView.showFavouriteCommerceScreen();
                            } else{
                                CommerceDTO commerce = null;
                                if (commerces.size() ==1 ) {
                                    commerce = commerces.get(0);
                                }

                                mView.showConfirmationAccountScreen(commerce);
                            }
                        },
                        throwable -> {
                            mView.hideProgress();
                            mView.showErrorDialog("");
                        });
    }

    /**
     * Stops at the first failure, checking email, then empty password, then the match. E.g. a
     * valid email with "abc" and "abd" shows only the match error.
     */
    private boolean validateRegistrationData(String email, String password, String repeatPass){
        if(!ValidationUtils.isValidEmail(email)) {
            mView.showEmailError();
            return false;
        }else if(ValidationUtils.isEmpty(password)){
            mView.showPasswordError();
            return false;
        }else if(!password.equals(repeatPass)){
            mView.showMatchPasswordsError();
            return false;
        }
        return true;
    }

    /**
     * Any exception from the analytics call is caught and printed, so logging cannot break
     * registration.
     */
    private void createSuccessAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(true)
                    .putMethod("email"));
        } catch(Exception e){
            e.printStackTrace();
        }
    }

    private void createErrorAnswerEvent() {
        try {
            Answers.getInstance().logSignUp(new SignUpEvent()
                    .putSuccess(false)
                    .putMethod("email"));
        } catch(Exception e){
            e.printStackTrace();
        }
    }
}
