/*
 * Lets the user edit a customer profile. The profile arrives as a JSON argument, is parsed into a
 * CustomerDTO and handed to the presenter, which fills the form through the setter methods and
 * sets up the gender spinner. The edit button sends only the name, last name and phone. The birth
 * date goes separately through the date picker and updateDate. showHomeScreen ends the host
 * activity with OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.mvp.presenters.EditAccountPresenter;
import com.ixberio.klikinapp.mvp.views.EditAccountView;
import com.ixberio.klikinapp.views.custom.PhoneTextWatcher;
import com.ixberio.klikinapp.views.fragments.dialogs.SimpleDatePickerDialog;

import java.util.Date;
import java.util.GregorianCalendar;

import javax.inject.Inject;

public class EditAccountFragment extends BaseFragment implements EditAccountView,
        DatePickerDialog.OnDateSetListener {

    /**
     * Bundle key for the profile JSON that newInstance stores and initPresenter reads.
     */
    private static final String PROFILE_ARG = "profile.args";
    private static final String DIALOG_DATE = "DialogDate";

    @BindView(R.id.name_edit_text) EditText mNameEditText;
    @BindView(R.id.last_name_edit_text) EditText mLastNameEditText;
    @BindView(R.id.phone_edit_text) EditText mPhoneEditText;
    @BindView(R.id.email_edit_text) EditText mEmailEditText;
    @BindView(R.id.birth_date_edit_text) EditText mBirthDateEditText;
    @BindView(R.id.gender_spinner) Spinner mGenderSpinner;

    @Inject EditAccountPresenter mPresenter;

    private static final int REQUEST_DATE = 0;

    private final PhoneTextWatcher mPhoneTextWatcher = new PhoneTextWatcher();

    public static EditAccountFragment newInstance(String profile) {
        Bundle args = new Bundle();
        args.putString(PROFILE_ARG, profile);
        EditAccountFragment fragment = new EditAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        IxberioApplication app = (IxberioApplication) getActivity().getApplication();
        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }


    @Override
    void initPresenter() {
        // The view is attached and the presenter created before setProfile, so the presenter can
        // fill the fields through this view.
        mPresenter.attachView(this);
        mPresenter.onCreate();
        String profile = getArguments().getString(PROFILE_ARG);
        CustomerDTO customer =
                new Gson().fromJson(profile, CustomerDTO.class);
        mPresenter.setProfile(customer);
        // The presenter supplies the spinner's entries; setGender relies on their positions, with
        // 0 for none or unknown, 1 for MALE and 2 for FEMALE.
        mPresenter.setSpinner(getActivity(), mGenderSpinner);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_edit_account;
    }

    @Override
    EditAccountPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attaches the one PhoneTextWatcher to the phone field each time the fragment starts; it
        // leaves the field it was on first, so a restart adds no second watcher.
        mPhoneTextWatcher.attachEditText(mPhoneEditText);
    }

    @Override
    public void setName(String name) {
        mNameEditText.setText(name);
    }

    @Override
    public void setLastName(String lastName) {
        mLastNameEditText.setText(lastName);
    }

    @Override
    public void setBirthDate(String birthDate) {
        mBirthDateEditText.setText(birthDate);
    }

    @Override
    public void setPhone(String phone) {
        mPhoneEditText.setText(phone);
    }

    @Override
    public void setGender(String gender) {
        // Matching is exact and case-sensitive: "FEMALE" selects 2, while "female", "OTHER" and
        // null all select 0.
        if (gender == null) {
            mGenderSpinner.setSelection(0);
        }

        else {
            switch (gender) {
                case "MALE":
                    mGenderSpinner.setSelection(1);
                    break;
                case "FEMALE":
                    mGenderSpinner.setSelection(2);
                    break;
                default:
                    mGenderSpinner.setSelection(0);
                    break;
            }
        }

    }

    @Override
    public void setEmail(String email) {
        mEmailEditText.setText(email);
    }

    @OnClick(R.id.edit_account_button)
    void onEditClick() {
        // Email, gender and birth date are not sent here; the birth date reaches the presenter
        // only through onDateSet.
        mPresenter.editProfile(
                mNameEditText.getText().toString(),
                mLastNameEditText.getText().toString(),
                mPhoneEditText.getText().toString());
    }

    @Override
    public void showConfirmationDialog() {
    }

    @Override
    public void closeConfirmationDialog() {
    }

    @Override
    public void showHomeScreen() {
        // Reports OK to whatever started the host activity, then closes it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @OnClick(R.id.birth_date_edit_text)
    void showDatePickerDialog() {
        FragmentManager manager = getFragmentManager();
        // The picker starts at the birth date of the customer held in IxberioSession, not the
        // profile passed as an argument.
        Date birthDate = IxberioSession.getInstance().getCustomer().getBirthDate();
        SimpleDatePickerDialog dialog = new SimpleDatePickerDialog();
        // This fragment receives the chosen date through onDateSet.
        dialog.setOnDateSetListener(this);
        dialog.setSelectedDate(birthDate);
        dialog.show(manager, DIALOG_DATE);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, as both DatePicker and GregorianCalendar use it, so (1990, 0,
        // 15) becomes 15 January 1990 at midnight in the default time zone.
        Date birthDate = new GregorianCalendar(year, monthOfYear, dayOfMonth).getTime();

        mPresenter.updateDate(birthDate);
    }
}
