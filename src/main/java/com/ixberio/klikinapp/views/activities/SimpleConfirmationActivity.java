/*
 * Shows a final confirmation after an order payment or a booking, with the commerce name and
 * address in the action bar. The confirmation type and the commerce arrive as Gson JSON strings
 * written by newIntent. initPresenter reads them back and picks the texts for that type. No
 * presenter or injection is used. Every way out (close button, back, Up) goes through close, which
 * finishes with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

public class SimpleConfirmationActivity extends BaseActivity
{

    /**
     * Shared by newIntent and initPresenter, so both must use the same keys.
     */
    private static final String EXTRA_TYPE     = "extras.type";
    private static final String EXTRA_COMMERCE = "extras.commerce";

    @BindView(R.id.confirmation_title_text_view)
    protected TextView mConfirmationTitleTextView;

    @BindView(R.id.confirmation_subtitle_text_view)
    protected TextView mConfirmationSubtitleTextView;

    @BindView(R.id.separator)
    protected View mSeparatorView;

    /**
     * Gson writes an enum as the constant's name and reads it back by that name.
     */
    public enum ConfirmationType
    {
        ORDER, BOOKING
    }


    @Override
    Presenter getPresenter()
    {
        return null;
    }

    @Override
    void initUi()
    {
        setContentView(R.layout.activity_simple_confirmation);
        ButterKnife.bind(this);
    }

    /**
     * Left empty because nothing here is injected.
     */
    @Override
    void initInjector()
    {

    }

    @Override
    void initPresenter()
    {
        ConfirmationType confirmationType =
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_TYPE), ConfirmationType.class);

        CommerceDTO commerce =
                new Gson().fromJson(getIntent().getStringExtra(EXTRA_COMMERCE), CommerceDTO.class);

        // The commerce must have a name and an address, and the address text comes from its
        // toString.
        setToolbar(commerce.getName(), commerce.getAddress().toString());

        switch (confirmationType) {

        // ORDER shows both the title and the subtitle, while BOOKING shows only the title and
        // hides the subtitle and the separator line.
        case ORDER:
            setTitle(R.string.payment_done);
            setSubtitle(R.string.payment_done_message);
            break;
        case BOOKING:
            setTitle(R.string.booking_success_title);
            hideSubtitle();
            hideSeparator();
            break;
        default:
            break;

        }
    }

    public void setToolbar(String title, String subtitle)
    {
        ActionBar actionBar = getSupportActionBar();

        // The action bar can be absent depending on the theme, and in that case all three calls
        // are skipped.
        if (actionBar != null) {
            actionBar.setTitle(title);
            actionBar.setSubtitle(subtitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public void setTitle(String title)
    {
        mConfirmationTitleTextView.setVisibility(View.VISIBLE);
        mConfirmationTitleTextView.setText(title);
    }

    /**
     * Overrides Activity.setTitle(int), so this call changes the confirmation text view rather
     * than the window title.
     */
    @Override
    public void setTitle(int titleRes)
    {
        mConfirmationTitleTextView.setVisibility(View.VISIBLE);
        mConfirmationTitleTextView.setText(titleRes);
    }

    public void setSubtitle(String subtitle)
    {
        mConfirmationSubtitleTextView.setVisibility(View.VISIBLE);
        mConfirmationSubtitleTextView.setText(subtitle);
    }

    public void setSubtitle(int confirmationSubtitleRes)
    {
        mConfirmationSubtitleTextView.setVisibility(View.VISIBLE);
        mConfirmationSubtitleTextView.setText(confirmationSubtitleRes);
    }

    public void hideSubtitle()
    {
        mConfirmationSubtitleTextView.setVisibility(View.GONE);
    }


    public void hideSeparator()
    {
        mSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed()
    {
        // Back is routed through close, so it returns RESULT_OK instead of the default cancel.
        close();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Respond to the action bar's Up/Home button
        if (item.getItemId() == android.R.id.home) {
            // Up behaves the same as back and the close button.
            close();

            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.close_button)
    public void close()
    {
        // The caller always gets RESULT_OK from this screen, whichever way it is left.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Creates an intent for this activity
     *
     * @return   Intent
     */
    public static Intent newIntent(Context packageContext, ConfirmationType confirmationType,
            CommerceDTO commerce)
    {
        Intent i = new Intent(packageContext, SimpleConfirmationActivity.class);

        i.putExtra(EXTRA_TYPE, new Gson().toJson(confirmationType));
        i.putExtra(EXTRA_COMMERCE, new Gson().toJson(commerce));

        return i;
    }
}
