/*
 * updateCustomer copies the form into the session's customer and saves it through
 * EditCustomerUsecase. On success it either adds the login transaction at the chosen commerce or
 * goes straight home, and the progress indicator stays up until home is shown. Gender and birth
 * date are read from what setSpinner and updateDate stored when updateCustomer runs; without those
 * calls they are saved as null. The view must be attached first.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.domain.points.AddWhiteLabelLoginTransactionUsecase;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.RegistrationConfirmationView;
import com.ixberio.klikinapp.mvp.views.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

/**
 * Completes the newly registered customer's profile (name, surnames, gender, birth date
 * and phone) and, if a commerce was chosen, adds the sign-up transaction at it.
 */
public class RegistrationConfirmationPresenter extends BasePresenter {

    /**
     * Indexed by spinner position: position 0 means no gender, and 1 and 2 map to the two values.
     */
    private static final String[] GENDERS = {null, "MALE", "FEMALE"};

    private final EditCustomerUsecase mEditCustomerUsecase;
    private final AddWhiteLabelLoginTransactionUsecase mAddWhiteLabelLoginTransactionUsecase;
    private RegistrationConfirmationView mView;
    private Spinner mGenderSpinner;
    private Date mBirthDate;
    /**
     * Kept apart from mSubscription because it is started from inside the save callback; onDestroy
     * unsubscribes it here.
     */
    private Subscription mTransactionSubscription;

    @Inject
    public RegistrationConfirmationPresenter(EditCustomerUsecase editCustomerUsecase,
                                             AddWhiteLabelLoginTransactionUsecase addWhiteLabelLoginTransactionUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
        mAddWhiteLabelLoginTransactionUsecase = addWhiteLabelLoginTransactionUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (RegistrationConfirmationView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mTransactionSubscription != null) {
            mTransactionSubscription.unsubscribe();
        }
    }

    public void setSpinner(Context context, Spinner spinner) {
        mGenderSpinner = spinner;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.account_gender_entries));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void updateDate(Date date) {
        mBirthDate = date;
        // Shown as day/month/year with a Spanish locale, so 3 February 1990 reads 03/02/1990; the
        // Date itself is kept for saving.
        mView.updateDate(new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "ES")).format(date));
    }

    public void updateCustomer(String customerId, String name, String lastName, String email, String phone,
                               CommerceDTO commerce) {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // With no session customer, a new one is filled from scratch.
        if (customer == null) {
            customer = new CustomerDTO();
        }
        customer.setId(customerId);
        customer.setUserId(IxberioSession.getInstance().getId());
        customer.setEmail(email);
        // name, lastName and phone are trimmed and so must not be null; email is stored as given.
        customer.setName(name.trim());
        customer.setLastName(lastName.trim());
        customer.setPhone(phone.trim());
        customer.setGender(getSelectedGender());
        customer.setBirthDate(mBirthDate);

        mView.showProgress();
        mSubscription = mEditCustomerUsecase.execute(customer)
                .subscribe(savedCustomer -> {
                    // A null response leaves the session's customer unchanged.
                    if (savedCustomer != null) {
                        IxberioSession.getInstance().setCustomer(savedCustomer);
                    }
                    if (commerce != null) {
                        addLoginTransaction(customerId, commerce.getId());
                    } else {
                        launchHomeScreen();
                    }
                }, error -> {
                    mView.hideProgress();
                    mView.showCreateCustomerError();
                });
    }

    private void addLoginTransaction(String customerId, String commerceId) {
        // Success and failure of the transaction both lead home, since the profile is already
        // saved.
        mTransactionSubscription = mAddWhiteLabelLoginTransactionUsecase.execute(customerId, commerceId)
                .subscribe(balance -> launchHomeScreen(), error -> launchHomeScreen());
    }

    private void launchHomeScreen() {
        mView.hideProgress();
        mView.showHomeScreen();
    }

    private String getSelectedGender() {
        if (mGenderSpinner == null) {
            return null;
        }
        int position = mGenderSpinner.getSelectedItemPosition();
        // Out-of-range positions, including the -1 a spinner reports when nothing is selected,
        // give null.
        return position > 0 && position < GENDERS.length ? GENDERS[position] : null;
    }
}
