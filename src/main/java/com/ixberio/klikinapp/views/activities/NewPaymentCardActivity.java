/*
 * Collects a payment card's number, expiry, CVV and optional alias, and checks them on save. If
 * all pass, it returns the card to the caller as JSON and closes. The screen has no presenter:
 * initPresenter does nothing and getPresenter returns null. initInjector still runs the activity
 * component, so the base-class fields get filled.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * The card form. A valid card (12 to 19 digits, expiry MM/yy, CVV of 3 or 4 digits) goes back
 * as RESULT_OK with "result.card" (JSON), for the billing stand-in to store it masked.
 */
public class NewPaymentCardActivity extends BaseActivity {

    @BindView(R.id.new_card_number_edit_text)
    EditText mNumberEditText;

    @BindView(R.id.new_card_expiry_edit_text)
    EditText mExpiryEditText;

    @BindView(R.id.new_card_cvv_edit_text)
    EditText mCvvEditText;

    @BindView(R.id.new_card_alias_edit_text)
    EditText mAliasEditText;

    public static Intent newIntent(Context context) {
        return new Intent(context, NewPaymentCardActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_new_payment_card);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.new_payment_card_title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ButterKnife.bind(this);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @OnClick(R.id.new_card_save_button)
    void onSaveClicked() {
        // Spaces and hyphens are stripped before the check, so "1234 5678-9012 3456" becomes 16
        // digits and passes.
        String number = mNumberEditText.getText().toString().replaceAll("[\\s-]", "");
        String expiry = mExpiryEditText.getText().toString().trim();
        String cvv = mCvvEditText.getText().toString().trim();
        // Every check runs even after one fails, so all invalid fields show their errors at the
        // same time.
        boolean valid = true;
        if (!number.matches("\\d{12,19}")) {
            mNumberEditText.setError(getString(R.string.new_payment_card_number_error));
            valid = false;
        }
        if (!isValidExpiry(expiry)) {
            mExpiryEditText.setError(getString(R.string.new_payment_card_expiry_error));
            valid = false;
        }
        if (!cvv.matches("\\d{3,4}")) {
            mCvvEditText.setError(getString(R.string.new_payment_card_cvv_error));
            valid = false;
        }
        if (!valid) {
            return;
        }
        // The CVV is only checked; it is not put into the card that is returned.
        PaymentCardDTO card = new PaymentCardDTO();
        card.setNumber(number);
        card.setExpiry(expiry);
        String alias = mAliasEditText.getText().toString().trim();
        // A blank alias is stored as null rather than as an empty string.
        card.setAlias(alias.isEmpty() ? null : alias);
        Intent data = new Intent();
        // PaymentCardsActivity reads this key when request code 1 comes back OK.
        data.putExtra(PaymentCardsActivity.RESULT_CARD, new Gson().toJson(card));
        setResult(Activity.RESULT_OK, data);
        finish();
    }

    /** "MM/yy" with a month from 01 to 12. */
    static boolean isValidExpiry(String expiry) {
        // Two digits, a slash, two digits. "7/25" fails here, before any parsing, so parseInt only
        // ever sees digits.
        if (!expiry.matches("\\d{2}/\\d{2}")) {
            return false;
        }
        int month = Integer.parseInt(expiry.substring(0, 2));
        // Only the month's range is checked: "00/30" and "13/30" fail, and "12/30" passes,
        // whatever the year.
        return month >= 1 && month <= 12;
    }
}
