/*
 * Shows the app's name and its version from BuildConfig, with an up arrow that BaseActivity
 * handles by closing the screen. The screen needs no injection or presenter, so those hooks are
 * empty and getPresenter returns null. BaseActivity checks for that null before every presenter
 * call.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.BuildConfig;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * The app and its version
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.about_app_name_text_view)
    TextView mAppNameTextView;
    @BindView(R.id.about_version_text_view)
    TextView mVersionTextView;

    public static Intent newIntent(Context context) {
        return new Intent(context, AboutUsActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_about_us);
        // Must come after setContentView so that the bound views exist in the layout.
        ButterKnife.bind(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mAppNameTextView.setText(R.string.app_name);
        mVersionTextView.setText(getString(R.string.about_version, BuildConfig.VERSION_NAME));
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }
}
