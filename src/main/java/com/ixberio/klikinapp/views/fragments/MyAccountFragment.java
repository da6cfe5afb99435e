/*
 * Shows a customer's account details and email preference, and passes the user's actions to
 * MyAccountPresenter. newInstance stores the profile as a JSON string in the arguments.
 * initPresenter attaches the view, decodes that JSON into a CustomerDTO, hands it to the presenter
 * and then asks for email preferences. The presenter answers through the show and hide methods,
 * each of which toggles a label and its value together. Radio changes and the edit and remove
 * buttons call into the presenter, whose navigation callbacks start the edit or splash screens.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.mvp.presenters.MyAccountPresenter;
import com.ixberio.klikinapp.mvp.views.MyAccountView;
import com.ixberio.klikinapp.views.activities.EditAccountActivity;
import com.ixberio.klikinapp.views.activities.SplashActivity;

import javax.inject.Inject;

public class MyAccountFragment extends BaseFragment implements MyAccountView {

    /**
     * Arguments key for the profile JSON. newInstance writes it and initPresenter reads it back,
     * so both must use this constant.
     */
    public static final String PROFILE_ARG = "profile.args";

    @BindView(R.id.account_name_label_text_view) TextView mNameLabelTextView;
    @BindView(R.id.account_name_text_view) TextView mNameTextView;
    @BindView(R.id.account_email_label_text_view) TextView mEmailLabelTextView;
    @BindView(R.id.account_email_text_view) TextView mEmailTextView;
    @BindView(R.id.account_phone_label_text_view) TextView mPhoneLabelTextView;
    @BindView(R.id.account_phone_text_view) TextView mPhoneTextView;
    @BindView(R.id.account_birthdate_label_text_view) TextView mBirthDateLabelTextView;
    @BindView(R.id.account_birthdate_text_view) TextView mBirthDateTextView;
    @BindView(R.id.account_gender_label_text_view) TextView mGenderLabelTextView;
    @BindView(R.id.account_gender_text_view) TextView mGenderTextView;
    @BindView(R.id.account_no_data_header) TextView mNoDataTextView;
    @BindView(R.id.account_no_data_message) TextView mNoDataMessageTextView;
    @BindView(R.id.account_complete_profile) TextView mCompleteProfileTextView;
    @BindView(R.id.account_help_us) TextView mHelpUsTextView;
    @BindView(R.id.radio_all) RadioButton mAllRadio;
    @BindView(R.id.radio_transactions) RadioButton mTransactionsRadio;
    @BindView(R.id.radio_none) RadioButton mNoneRadio;

    /**
     * Filled by initInjector and null until then, so initPresenter and every handler below rely on
     * injection having already run.
     */
    @Inject MyAccountPresenter mPresenter;

    /**
     * The profile must be a JSON form of CustomerDTO, because initPresenter decodes it with Gson
     * into that type.
     */
    public static MyAccountFragment newInstance(String profile) {
        Bundle bundle = new Bundle();
        bundle.putString(PROFILE_ARG, profile);

        MyAccountFragment fragment = new MyAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    void initInjector() {
        // The cast requires the host application to be an IxberioApplication, since the fragment
        // component is built on its app component.
        IxberioApplication ixberioApplication = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(ixberioApplication.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_my_account;
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate is called before any profile data arrives, so
        // callbacks made during setProfile or getEmailPreferences can reach this fragment.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        String profileString = getArguments().getString(PROFILE_ARG);
        Gson gson = new Gson();
        // Gson maps the JSON fields onto CustomerDTO. Malformed JSON throws Gson's
        // JsonSyntaxException here, before the presenter sees anything.
        CustomerDTO customerDTO = gson.fromJson(profileString, CustomerDTO.class);
        mPresenter.setProfile(customerDTO, getActivity());
        mPresenter.getEmailPreferences();
    }

    @Override
    MyAccountPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showName(String name) {
        // The label and the value always change visibility together, so a label never sits beside
        // a hidden value. hideName reverses both.
        mNameLabelTextView.setVisibility(View.VISIBLE);
        mNameTextView.setVisibility(View.VISIBLE);
        mNameTextView.setText(name);
    }

    @Override
    public void hideName() {
        mNameLabelTextView.setVisibility(View.GONE);
        mNameTextView.setVisibility(View.GONE);
    }

    @Override
    public void showEmail(String email) {
        mEmailLabelTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setVisibility(View.VISIBLE);
        mEmailTextView.setText(email);
    }

    @Override
    public void showBirthDate(String birthDate) {
        mBirthDateLabelTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setVisibility(View.VISIBLE);
        mBirthDateTextView.setText(birthDate);
    }

    @Override
    public void hideBirthDate() {
        mBirthDateLabelTextView.setVisibility(View.GONE);
        mBirthDateTextView.setVisibility(View.GONE);
    }

    @Override
    public void showPhone(String phone) {
        mPhoneLabelTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setVisibility(View.VISIBLE);
        mPhoneTextView.setText(phone);
    }

    @Override
    public void hidePhone() {
        mPhoneLabelTextView.setVisibility(View.GONE);
        mPhoneTextView.setVisibility(View.GONE);
    }

    @Override
    public void showGender(String gender) {
        mGenderLabelTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setVisibility(View.VISIBLE);
        mGenderTextView.setText(gender);
    }

    @Override
    public void hideGender() {
        mGenderLabelTextView.setVisibility(View.GONE);
        mGenderTextView.setVisibility(View.GONE);
    }

    /**
     * Shows all four prompt views at once. Only the message text comes from the caller; the
     * header, complete-profile and help-us views keep their layout text.
     */
    @Override
    public void showCompleteYourDataMessages(String message) {
        mNoDataMessageTextView.setVisibility(View.VISIBLE);
        mNoDataTextView.setVisibility(View.VISIBLE);
        mNoDataMessageTextView.setText(message);
        mCompleteProfileTextView.setVisibility(View.VISIBLE);
        mHelpUsTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCompleteYourDataMessages() {
        mNoDataMessageTextView.setVisibility(View.GONE);
        mNoDataTextView.setVisibility(View.GONE);
        mCompleteProfileTextView.setVisibility(View.GONE);
        mHelpUsTextView.setVisibility(View.GONE);
    }

    @OnClick(R.id.edit_account_button)
    void onCompleteClicked() {
        mPresenter.editProfile();
    }

    /**
     * The account is removed only from the dialog's positive button. Cancelling or dismissing the
     * dialog leaves it untouched.
     */
    @OnClick(R.id.remove_account_button)
    void onRemoveClicked() {
        new MaterialDialog.Builder(getActivity())
                .content(R.string.account_remove_alert)
                .positiveText(R.string.account_remove_confirm)
                .negativeText(R.string.account_remove_cancel)
                .onPositive((dialog, which) -> mPresenter.removeAccount())
                .build()
                .show();
    }

    /**
     * All three radios share this handler and are told apart by id. Unchecks arrive with checked
     * false and are ignored, so only the button turning on sends a value. For example, tapping the
     * transactions radio sends "ONLY_TRANSACTIONS", and radio_none falls to the default and sends
     * "NO_EMAILS".
     */
    @OnCheckedChanged({R.id.radio_none, R.id.radio_transactions, R.id.radio_all})
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (checked) {
            switch (button.getId()) {
                case R.id.radio_all:
                    mPresenter.setEmailPreferences("ALL_EMAILS");
                    break;
                case R.id.radio_transactions:
                    mPresenter.setEmailPreferences("ONLY_TRANSACTIONS");
                    break;
                default:
                    mPresenter.setEmailPreferences("NO_EMAILS");
            }
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void showEditProfileScreen(CustomerDTO customerDTO) {
        Intent intent = EditAccountActivity.newIntent(getActivity(), customerDTO);
        // Request code 8 is the value onActivityResult checks, so the two must change together.
        startActivityForResult(intent, 8);
    }

    @Override
    public void showLoginScreen() {
        // Opens the splash screen, sets result code 3 on the host activity for whoever started it,
        // then finishes the host so Back does not return to this account screen.
        Intent intent = SplashActivity.newIntent(getActivity());
        startActivity(intent);
        getActivity().setResult(3);
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host closes only on a RESULT_OK reply to the edit request. Any other request or
        // result code leaves it open.
        if ((requestCode == 8) && (resultCode == Activity.RESULT_OK)) {
            getActivity().finish();
        }
    }

    @Override
    public void displayCurrentPreference(String preference) {
        // Checks the radio that matches the preference, and any unknown value falls back to all
        // emails. If the button was not already checked, setChecked fires the bound listener, so
        // onCheckedChanged sends the same value back to the presenter. A null preference throws
        // NullPointerException at this switch.
        switch (preference) {
            case "ALL_EMAILS": mAllRadio.setChecked(true); break;
            case "ONLY_TRANSACTIONS": mTransactionsRadio.setChecked(true); break;
            case "NO_EMAILS": mNoneRadio.setChecked(true); break;
            default: mAllRadio.setChecked(true); break;
        }
    }

    public void onPreferencesChanged(View view) {
        ((RadioButton) view).isChecked();
        switch(view.getId()) {
            case R.id.radio_all:
                break;
            case R.id.radio_transactions:
                break;
            case R.id.radio_none:
                break;
        }
    }
}
