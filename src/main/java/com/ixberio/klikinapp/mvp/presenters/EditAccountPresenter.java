/*
 * setProfile keeps a customer and a birth date and fills the form from them. setSpinner fills the
 * gender spinner and re-applies the gender. updateDate replaces the kept date when a new one is
 * picked. editProfile writes the trimmed text fields, the spinner's gender and the kept date into
 * the customer and sends it. On success the saved customer goes into the session and the home
 * screen opens. setProfile must run before editProfile.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.customers.EditCustomerUsecase;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.mvp.views.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Edits the customer's profile: fills the form with the profile received and saves to the
 * backend the name, surnames, phone, the spinner's gender and the chosen birth
 * date.
 */
public class EditAccountPresenter extends BasePresenter {

    /**
     * Indexed by spinner position, so it has to line up with the entries of
     * R.array.account_gender_entries; position 0 means no gender.
     */
    private static final String[] GENDERS = {null, "MALE", "FEMALE"};

    private final EditCustomerUsecase mEditCustomerUsecase;
    private EditAccountView mView;
    private CustomerDTO mCustomer;
    private Date mBirthDate;
    private Spinner mGenderSpinner;

    @Inject
    public EditAccountPresenter(EditCustomerUsecase editCustomerUsecase) {
        mEditCustomerUsecase = editCustomerUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (EditAccountView) view;
    }

    public void setProfile(CustomerDTO customer) {
        // A null profile becomes an empty customer, so the later reads and editProfile do not hit
        // null.
        mCustomer = customer != null ? customer : new CustomerDTO();
        // Kept apart so a picked date is held until editProfile copies it into the customer.
        mBirthDate = mCustomer.getBirthDate();
        mView.setName(mCustomer.getName());
        mView.setLastName(mCustomer.getLastName());
        mView.setPhone(mCustomer.getPhone());
        mView.setEmail(mCustomer.getEmail());
        // With no birth date the field is left empty, since formatDate cannot take null.
        mView.setBirthDate(mBirthDate != null ? formatDate(mBirthDate) : "");
        mView.setGender(mCustomer.getGender());
    }

    public void setSpinner(Context context, Spinner spinner) {
        // Kept so getSelectedGender can read the selection when saving.
        mGenderSpinner = spinner;
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                context.getResources().getStringArray(R.array.account_gender_entries));
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // Setting the adapter puts the spinner back at position 0: the gender is applied again
        if (mCustomer != null) {
            mView.setGender(mCustomer.getGender());
        }
    }

    /**
     * The date must not be null, because it is formatted straight away.
     */
    public void updateDate(Date date) {
        mBirthDate = date;
        mView.setBirthDate(formatDate(date));
    }

    /**
     * The fields are written into mCustomer before the request, so they stay changed in memory
     * even if saving fails. All three strings must be non-null for trim.
     */
    public void editProfile(String name, String lastName, String phone) {
        mCustomer.setName(name.trim());
        mCustomer.setLastName(lastName.trim());
        mCustomer.setPhone(phone.trim());
        mCustomer.setGender(getSelectedGender());
        mCustomer.setBirthDate(mBirthDate);

        mView.showProgress();
        mSubscription = mEditCustomerUsecase.execute(mCustomer)
                .subscribe(savedCustomer -> {
                    mView.hideProgress();
                    if (savedCustomer != null) {
                        // A null response keeps the customer that was sent, and that one goes into
                        // the session.
                        mCustomer = savedCustomer;
                    }
                    IxberioSession.getInstance().setCustomer(mCustomer);
                    mView.showHomeScreen();
                }, error -> {
                    mView.hideProgress();
                    mView.showErrorDialog(R.string.error_create_customer);
                });
    }

    private String getSelectedGender() {
        // Without a spinner the customer's current gender is kept.
        if (mGenderSpinner == null) {
            return mCustomer.getGender();
        }
        int position = mGenderSpinner.getSelectedItemPosition();
        // For example, position 2 gives "FEMALE", while position 0, or -1 when nothing is
        // selected, gives null.
        return position > 0 && position < GENDERS.length ? GENDERS[position] : null;
    }

    private String formatDate(Date date) {
        // Day, month and four-digit year with leading zeros; a new formatter is built on each
        // call.
        return new SimpleDateFormat("dd/MM/yyyy", new Locale("es", "ES")).format(date);
    }
}
