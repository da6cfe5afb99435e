/*
 * Simple screen shown after a reminder is sent. Its close button finishes it with RESULT_OK, which
 * ReminderActivity treats as the signal to close as well.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixberio.klikinapp.R;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class ReminderConfirmationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUi();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets ViewPump intercept view inflation for this screen.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    private void initUi() {
        setContentView(R.layout.activity_reminder_confirmation);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.close_button)
    void closeScreen() {
        // The result is set before finish() so the caller receives RESULT_OK. Leaving by back
        // navigation returns RESULT_CANCELED instead.
        setResult(RESULT_OK);
        finish();
    }

    public static Intent createIntent(Context context) {
        return new Intent(context, ReminderConfirmationActivity.class);
    }
}
