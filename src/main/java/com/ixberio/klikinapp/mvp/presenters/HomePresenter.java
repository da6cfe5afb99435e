/*
 * Drives the home screen around the session's customer. Each onResume fetches the customer by
 * session id. If there is none, one is created and added to the franchise; if the fetch fails, the
 * copy kept in CredentialsPreference is used instead. Every path that finds a customer goes
 * through setCustomer, which stores it and then loads the unread message count, the coupon count
 * and any pending survey into HomeView. Survey answers go back through submitSurvey or skipSurvey.
 * Logout chains device unregistration, the logout call and credential cleanup, moving on at each
 * step whether it succeeded or failed.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.facebook.login.LoginManager;
import com.ixberio.klikinapp.domain.customers.CreateCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.notifications.GetMessagesUsecase;
import com.ixberio.klikinapp.domain.notifications.GetSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.SendSurveyUsecase;
import com.ixberio.klikinapp.domain.notifications.UnregisterDeviceUsecase;
import com.ixberio.klikinapp.domain.points.AddCustomerToFranchiseUsecase;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.domain.security.LogoutUsecase;
import com.ixberio.klikinapp.domain.whitelabel.GetWhiteLabelGroupConfigUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.DeviceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.MessageDTO;
import com.ixberio.klikinapp.model.entities.SurveyDTO;
import com.ixberio.klikinapp.model.entities.WhitelabelCustomerDTO;
import com.ixberio.klikinapp.mvp.views.HomeView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.CredentialsPreference;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class HomePresenter extends BasePresenter {

    private HomeView mView;
    /**
     * Customer last set by setCustomer; getMessages, getCoupons, getSurvey and addToFranchise read
     * its id, so they only run once it has been set.
     */
    private CustomerDTO mCustomer;
    /**
     * Survey last loaded by getSurvey; submitSurvey and skipSurvey act on this object, so they
     * depend on a survey having been loaded first.
     */
    private SurveyDTO mSurvey;

    /**
     * One handle per request so onPause can cancel each one; the customer lookup itself is held in
     * mSubscription from BasePresenter.
     */
    private Subscription mCustomerSubscription;
    private Subscription mMessagesSubscription;
    private Subscription mCouponsSubscription;
    private Subscription mSurveySubscription;

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final LogoutUsecase mLogoutUsecase;
    private final CreateCustomerUsecase mCreateCustomerUsecase;
    private final CredentialsPreference mCredentialsPreference;
    private final GetMessagesUsecase mGetMessagesUsecase;
    private final GetCouponsUsecase mGetCouponsUsecase;
    private final UnregisterDeviceUsecase mUnregisterDeviceUsecase;
    private final AddCustomerToFranchiseUsecase mAddCustomerToFranchiseUsecase;
    private final GetSurveyUsecase mGetSurveyUsecase;
    private final SendSurveyUsecase mSendSurveyUsecase;

    @Inject
    public HomePresenter(GetCustomerUsecase getCustomerUsecase,
                         LogoutUsecase logoutUsecase,
                         CreateCustomerUsecase createCustomerUsecase,
                         CredentialsPreference credentialsPreference,
                         GetMessagesUsecase getMessagesUsecase,
                         GetCouponsUsecase getCouponsUsecase,
                         UnregisterDeviceUsecase unregisterDeviceUsecase,
                         AddCustomerToFranchiseUsecase addCustomerToFranchiseUsecase,
                         GetSurveyUsecase getSurveyUsecase,
                         SendSurveyUsecase sendSurveyUsecase,
                         GetWhiteLabelGroupConfigUsecase getWhiteLabelGroupConfigUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mLogoutUsecase = logoutUsecase;
        mCreateCustomerUsecase = createCustomerUsecase;
        mCredentialsPreference = credentialsPreference;
        mGetMessagesUsecase = getMessagesUsecase;
        mGetCouponsUsecase = getCouponsUsecase;
        mUnregisterDeviceUsecase = unregisterDeviceUsecase;
        mAddCustomerToFranchiseUsecase = addCustomerToFranchiseUsecase;
        mGetSurveyUsecase = getSurveyUsecase;
        mSendSurveyUsecase = sendSurveyUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (HomeView) view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the customer again on every resume, so coming back to the home screen refreshes
        // the counters and the survey.
        getCurrentCustomerProfile();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the customer lookup, creation, message and coupon requests so their callbacks
        // don't update a paused view.
        unsubscribe(mSubscription);
        unsubscribe(mCustomerSubscription);
        unsubscribe(mMessagesSubscription);
        unsubscribe(mCouponsSubscription);
    }

    /**
     * Accepts null because a subscription field stays null until its request has been started.
     */
    private void unsubscribe(Subscription subscription) {
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Loads the session's customer, or creates it when the user has none yet
     */
    private void getCurrentCustomerProfile() {
        // A null customer from the backend means the user has no customer yet, so one is created.
        // An error instead falls back to the customer stored by an earlier session, and an error
        // dialog appears only when no customer is stored either.
        mSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customer -> {
                    if (customer != null) {
                        setCustomer(customer);
                    } else {
                        createCustomer();
                    }
                }, error -> {
                    CustomerDTO storedCustomer = mCredentialsPreference.getCustomer();
                    if (storedCustomer != null) {
                        setCustomer(storedCustomer);
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }

    /**
     * Builds the new customer from the session's user id and email. A non-null result is set like
     * a fetched customer and then joined to the franchise; a null result leaves the screen
     * unchanged.
     */
    private void createCustomer() {
        CustomerDTO customer = new CustomerDTO();
        customer.setUserId(IxberioSession.getInstance().getId());
        customer.setEmail(IxberioSession.getInstance().getEmail());
        mCustomerSubscription = mCreateCustomerUsecase.execute(customer).subscribe(created -> {
            if (created != null) {
                setCustomer(created);
                addToFranchise();
            }
        }, error -> mView.showErrorDialog(""));
    }

    /**
     * Joins the freshly created customer to the franchise, using the id the backend gave it. Both
     * the result and any failure are ignored, so a failed join does not hold up the home screen.
     */
    private void addToFranchise() {
        mAddCustomerToFranchiseUsecase.execute(new WhitelabelCustomerDTO(mCustomer.getId()))
                .subscribe(whiteLabelCustomer -> {
                }, error -> {
                });
    }

    /**
     * The customer is saved in the session and in CredentialsPreference before the view is
     * touched, so the error fallback in getCurrentCustomerProfile can find it next time. The three
     * follow-up requests then start one after another without waiting for each other.
     */
    private void setCustomer(CustomerDTO customer) {
        mCustomer = customer;
        IxberioSession.getInstance().setCustomer(mCustomer);
        mCredentialsPreference.setCustomer(mCustomer);
        mView.setNavigationEmail(mCustomer.getEmail());
        mView.showCommercesList();
        getMessages();
        getCoupons();
        getSurvey();
    }

    private void getMessages() {
        // Skips the request when the customer has no id.
        if (ValidationUtils.isEmpty(mCustomer.getId())) {
            return;
        }
        mMessagesSubscription = mGetMessagesUsecase.execute(mCustomer.getId()).subscribe(messages -> {
            // Messages whose read value is null count as unread; for three messages where one has
            // a read value, the badge shows 2. A null list or an error shows 0.
            int unread = 0;
            if (messages != null) {
                for (MessageDTO message : messages) {
                    if (message.getRead() == null) {
                        ++unread;
                    }
                }
            }
            mView.updateUnreadMessages(unread);
        }, error -> mView.updateUnreadMessages(0));
    }

    private void getCoupons() {
        if (ValidationUtils.isEmpty(mCustomer.getId())) {
            return;
        }
        // Shows the coupon count, or 0 for a null list; an error leaves the badge as it was.
        mCouponsSubscription = mGetCouponsUsecase.execute(mCustomer.getId()).subscribe(coupons ->
                mView.updateCurrentCoupons(coupons != null ? coupons.size() : 0), error -> {
        });
    }

    private void getSurvey() {
        if (ValidationUtils.isEmpty(mCustomer.getId())) {
            return;
        }
        // A non-null survey is kept for submitSurvey and skipSurvey, and a dialog names its
        // commerce, or shows an empty name when it has none. A null survey or an error shows
        // nothing.
        mSurveySubscription = mGetSurveyUsecase.execute(mCustomer.getId()).subscribe(survey -> {
            if (survey != null) {
                mSurvey = survey;
                mView.showSurveyDialog(mSurvey.getCommerce() != null ? mSurvey.getCommerce().getName() : "");
            }
        }, error -> {
        });
    }

    /**
     * Writes the score and comment into the kept survey and sends it. After a successful send, the
     * follow-up dialog appears when the survey grants points, or when it has a Tripadvisor link
     * and the score is exactly 100. For example, 0 points with a link and a score of 80 shows
     * nothing. Failures are ignored.
     */
    public void submitSurvey(int score, String comment) {
        mSurvey.setScore(score);
        mSurvey.setComments(comment);
        mSurveySubscription = mSendSurveyUsecase.submit(mSurvey.getId(), mSurvey).subscribe(response -> {
            if (mSurvey.getPoints() > 0 || (!ValidationUtils.isEmpty(mSurvey.getTripadvisor()) && score == 100)) {
                mView.showTripadvisorDialog(mSurvey.getTripadvisor(), mSurvey.getPoints(), mSurvey.getScore());
            }
        }, error -> {
        });
    }

    public void skipSurvey() {
        // Tells the backend the kept survey was skipped; the outcome is ignored.
        mSurveySubscription = mSendSurveyUsecase.skip(mSurvey.getId()).subscribe(response -> {
        }, error -> {
        });
    }

    /**
     * Unregisters the device and logs out
     */
    public void logout() {
        // The device is identified by the session's hardware id and push token. closeSession runs
        // after either outcome, so a failed unregistration does not stop the logout.
        DeviceDTO device = new DeviceDTO();
        device.setHwid(IxberioSession.getInstance().getDeviceId());
        device.setPushToken(IxberioSession.getInstance().getPushToken());
        mUnregisterDeviceUsecase.execute(device).subscribe(response -> closeSession(),
                error -> closeSession());
    }

    private void closeSession() {
        // Credentials are cleared on success and on error alike, so the user reaches the login
        // screen either way.
        mLogoutUsecase.execute().subscribe(response -> cleanCredentials(),
                error -> cleanCredentials());
    }

    /**
     * Empties the id and token and drops the customer both in the session and in
     * CredentialsPreference. Clearing the stored copy keeps the next onResume fallback from
     * bringing back the old customer.
     */
    private void cleanCredentials() {
        IxberioSession.getInstance().setId("");
        IxberioSession.getInstance().setToken("");
        IxberioSession.getInstance().setCustomer(null);
        mCredentialsPreference.setId("");
        mCredentialsPreference.setToken("");
        mCredentialsPreference.setCustomer(null);
        // Any exception from the Facebook logout is swallowed so the login screen is still shown.
        try {
            LoginManager.getInstance().logOut();
        } catch (Exception e) {
            // Not logged in with Facebook
        }
        mView.showLoginScreen();
    }
}
