/*
 * Connects a RegistrationConfirmationActivity to its layout. The constructor looks up the name,
 * last name, phone, birth date and gender views by resource id and stores each in the activity's
 * fields. It also attaches debounced click listeners that call back into the activity. unbind()
 * reverses this by clearing those fields and removing the three listeners, and it can succeed only
 * once per binding.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class RegistrationConfirmationActivity_ViewBinding implements Unbinder {

    /**
     * Activity that receives the views. unbind() sets it to null, which is how a second unbind()
     * call is detected.
     */
    private RegistrationConfirmationActivity target;
    /**
     * Views that carry a click listener, kept here so unbind() can detach each one.
     */
    private View birthDateView;
    private View laterButton;
    private View completeButton;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set.
     */
    public RegistrationConfirmationActivity_ViewBinding(RegistrationConfirmationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public RegistrationConfirmationActivity_ViewBinding(final RegistrationConfirmationActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent from the layout or the view has
        // another type. The quoted description names the field in that error.
        target.mNameEditText = Utils.findRequiredViewAsType(source, R.id.name_edit_text, "field 'mNameEditText'", EditText.class);
        target.mLastNameEditText = Utils.findRequiredViewAsType(source, R.id.last_name_edit_text, "field 'mLastNameEditText'", EditText.class);
        target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.phone_edit_text, "field 'mPhoneEditText'", EditText.class);
        // The birth date field is both a bound field and a click target, so it is found once as a
        // plain View and cast separately.
        view = Utils.findRequiredView(source, R.id.birth_date_edit_text, "field 'mBirthDateEditText' and method 'showDatePickerDialog'");
        target.mBirthDateEditText = Utils.castView(view, R.id.birth_date_edit_text, "field 'mBirthDateEditText'", EditText.class);
        birthDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDatePickerDialog();
            }
        });
        target.mGenderSpinner = Utils.findRequiredViewAsType(source, R.id.gender_spinner, "field 'mGenderSpinner'", Spinner.class);
        // Both create_profile_w_button and create_profile_button route to createProfile(), so
        // either view starts the same action.
        view = Utils.findRequiredView(source, R.id.create_profile_w_button, "method 'createProfile'");
        laterButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createProfile();
            }
        });
        view = Utils.findRequiredView(source, R.id.create_profile_button, "method 'createProfile'");
        completeButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.createProfile();
            }
        });
    }

    @Override
    public void unbind() {
        RegistrationConfirmationActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mNameEditText = null;
        target.mLastNameEditText = null;
        target.mPhoneEditText = null;
        target.mBirthDateEditText = null;
        target.mGenderSpinner = null;

        // Removing the listeners stops these views from calling into the activity after it has
        // been released.
        birthDateView.setOnClickListener(null);
        birthDateView = null;
        laterButton.setOnClickListener(null);
        laterButton = null;
        completeButton.setOnClickListener(null);
        completeButton = null;
    }
}
