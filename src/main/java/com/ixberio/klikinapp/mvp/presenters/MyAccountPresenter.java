/*
 * Fills MyAccountView from a customer and keeps the email preference in step with the backend.
 * setProfile takes the given customer, else the session's, else an empty one, and shows or hides
 * each field depending on whether it has a value. getEmailPreferences fetches the customer again
 * by session id to show the stored preference, and setEmailPreferences saves a changed one through
 * the edit use case. removeAccount deletes the customer, then clears the session's id, token and
 * customer before showing the login screen.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.GetCustomerUsecase;
import com.ixberio.klikinapp.domain.customers.RemoveCustomerUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.text.SimpleDateFormat;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

/**
 * My account: shows the profile's data (or the notice to complete them), saves the email
 * preference and removes the account.
 */
public class MyAccountPresenter extends BasePresenter {

    // The one the screen checks when the customer has none
    private static final String DEFAULT_EMAIL_PREFERENCES = "ALL_EMAILS";

    private final GetCustomerUsecase mGetCustomerUsecase;
    private final EditCustomerUsecase mEditCustomerUsecase;
    private final RemoveCustomerUsecase mRemoveCustomerUsecase;
    private MyAccountView mView;
    /**
     * Customer being shown and edited; set by setProfile and replaced by fetched or saved copies.
     */
    private CustomerDTO mCustomer;
    /**
     * Last preference shown or saved; setEmailPreferences compares against it so an unchanged
     * value is not sent again.
     */
    private String mEmailPreferences;
    /**
     * Shared by the preference fetch and the save, and cancelled in onDestroy; starting a save
     * replaces the fetch's handle.
     */
    private Subscription mPreferencesSubscription;

    @Inject
    public MyAccountPresenter(GetCustomerUsecase getCustomerUsecase, EditCustomerUsecase editCustomerUsecase,
                              RemoveCustomerUsecase removeCustomerUsecase) {
        mGetCustomerUsecase = getCustomerUsecase;
        mEditCustomerUsecase = editCustomerUsecase;
        mRemoveCustomerUsecase = removeCustomerUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (MyAccountView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPreferencesSubscription != null) {
            mPreferencesSubscription.unsubscribe();
        }
    }

    /**
     * Needs a Context for the gender and complete-your-data strings, and has to follow attachView.
     */
    public void setProfile(CustomerDTO customer, Context context) {
        mCustomer = customer != null ? customer : IxberioSession.getInstance().getCustomer();
        if (mCustomer == null) {
            mCustomer = new CustomerDTO();
        }

        // Null parts become empty strings and the result is trimmed. A name with no last name
        // shows just the name, and when both are null the row is hidden.
        String fullName = ((mCustomer.getName() == null ? "" : mCustomer.getName()) + " "
                + (mCustomer.getLastName() == null ? "" : mCustomer.getLastName())).trim();
        if (ValidationUtils.isEmpty(fullName)) {
            mView.hideName();
        } else {
            mView.showName(fullName);
        }

        // Falls back to the session's email when the customer has none.
        String email = ValidationUtils.isEmpty(mCustomer.getEmail())
                ? IxberioSession.getInstance().getEmail() : mCustomer.getEmail();
        mView.showEmail(email);

        if (mCustomer.getBirthDate() == null) {
            mView.hideBirthDate();
        } else {
            // The birth date is shown as dd/MM/yyyy using a Spanish locale.
            mView.showBirthDate(new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "ES"))
                    .format(mCustomer.getBirthDate()));
        }

        if (ValidationUtils.isEmpty(mCustomer.getPhone())) {
            mView.hidePhone();
        } else {
            mView.showPhone(mCustomer.getPhone());
        }

        // Only the exact values MALE and FEMALE get a label; any other value, null included, hides
        // the gender row.
        if ("MALE".equals(mCustomer.getGender())) {
            mView.showGender(context.getString(R.string.account_gender_male));
        } else if ("FEMALE".equals(mCustomer.getGender())) {
            mView.showGender(context.getString(R.string.account_gender_female));
        } else {
            mView.hideGender();
        }

        if (mCustomer.isProfileCompleted()) {
            mView.hideCompleteYourDataMessages();
        } else {
            mView.showCompleteYourDataMessages(context.getString(R.string.account_complete_your_data_message));
        }
    }

    public void getEmailPreferences() {
        // A null customer from the backend keeps the one already held. When there is no stored
        // preference, and on error, ALL_EMAILS is shown.
        mPreferencesSubscription = mGetCustomerUsecase.execute(IxberioSession.getInstance().getId())
                .subscribe(customer -> {
                    if (customer != null) {
                        mCustomer = customer;
                    }
                    mEmailPreferences = mCustomer.getLopdPreferences() == null
                            ? DEFAULT_EMAIL_PREFERENCES : mCustomer.getLopdPreferences();
                    mView.displayCurrentPreference(mEmailPreferences);
                }, error -> {
                    mEmailPreferences = DEFAULT_EMAIL_PREFERENCES;
                    mView.displayCurrentPreference(mEmailPreferences);
                });
    }

    /**
     * Saving is also skipped when no customer with an id is loaded. The new value is recorded
     * locally before the call. The backend's returned copy then replaces the customer here and in
     * the session; on error only a dialog is shown.
     */
    public void setEmailPreferences(String preferences) {
        // Showing the loaded preference makes the buttons report again: the same is not saved
        if (preferences.equals(mEmailPreferences) || mCustomer == null || mCustomer.getId() == null) {
            return;
        }
        mEmailPreferences = preferences;
        mCustomer.setLopdPreferences(preferences);
        mPreferencesSubscription = mEditCustomerUsecase.execute(mCustomer)
                .subscribe(customer -> {
                    if (customer != null) {
                        mCustomer = customer;
                        IxberioSession.getInstance().setCustomer(customer);
                    }
                }, error -> mView.showErrorDialog(""));
    }

    public void editProfile() {
        // Opens the editor with the customer currently held, which may be the empty one created by
        // setProfile.
        mView.showEditProfileScreen(mCustomer);
    }

    public void removeAccount() {
        mView.showProgress();
        // The session's id, token and customer are emptied only after the backend confirms the
        // removal; on error they stay as they were and a dialog is shown.
        mSubscription = mRemoveCustomerUsecase.execute(mCustomer.getId())
                .subscribe(result -> {
                    mView.hideProgress();
                    IxberioSession.getInstance().setId("");
                    IxberioSession.getInstance().setToken("");
                    IxberioSession.getInstance().setCustomer(null);
                    mView.showLoginScreen();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog("");
                });
    }
}
