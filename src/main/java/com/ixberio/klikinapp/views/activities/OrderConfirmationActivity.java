/*
 * Shows the outcome of a placed order. newIntent packs the order as JSON along with a kliks count,
 * and initPresenter hands both to OrderConfirmationPresenter. The presenter fills the toolbar,
 * title, subtitle, message, kliks and delivery-time views through this activity's setters. The
 * confirmation button ends the screen with RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.mvp.presenters.OrderConfirmationPresenter;
import com.ixberio.klikinapp.mvp.views.OrderConfirmationView;

import javax.inject.Inject;

public class OrderConfirmationActivity extends BaseActivity implements OrderConfirmationView {

    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_KLIKS = "extras.kliks";

    @Inject OrderConfirmationPresenter mPresenter;

    @BindView(R.id.confirmation_title_text_view) TextView mTitleTextView;
    @BindView(R.id.confirmation_subtitle_text_view) TextView mSubtitleTextView;
    @BindView(R.id.confirmation_message_text_view) TextView mMessageTextView;
    @BindView(R.id.confirmation_kliks) TextView mKliksTextView;
    @BindView(R.id.delivery_time_text_view) TextView mDeliveryTimeTextView;

    /**
     * The order travels as a Gson JSON string, while kliks travels as a plain int extra.
     */
    public static Intent newIntent(Context context, OrderDTO order, int kliks) {
        Intent intent = new Intent(context, OrderConfirmationActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_KLIKS, kliks);
        return intent;
    }

    @Override void initUi() {
        setContentView(R.layout.activity_order_confirmation);
        ButterKnife.bind(this);
    }

    /**
     * The view is attached before onCreate and before the data setters, so any callbacks triggered
     * by setKliks or setOrder reach this activity. A missing kliks extra reads as 0.
     */
    @Override void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        mPresenter.setKliks(getIntent().getIntExtra(EXTRA_KLIKS, 0));
        mPresenter.setOrder(this, new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class));
    }

    @Override void initInjector() {
        IxberioApplication app = (IxberioApplication) getApplication();
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(app.getAppComponent())
                .build()
                .inject(this);
    }

    @Override OrderConfirmationPresenter getPresenter() {
        return mPresenter;
    }

    @Override public void setToolbar(String title, String subtitle) {
        getSupportActionBar().setTitle(title);
        getSupportActionBar().setSubtitle(subtitle);
    }

    @Override public void setTitle(String title) {
        mTitleTextView.setText(title);
    }

    @Override public void setSubtitle(String subtitle) {
        mSubtitleTextView.setText(subtitle);
    }

    @Override public void setMessage(String message) {
        mMessageTextView.setVisibility(View.VISIBLE);
        mMessageTextView.setText(message);
    }

    /**
     * GONE removes the view from the layout, unlike INVISIBLE, so the content around it closes up.
     */
    @Override public void hideMessage() {
        mMessageTextView.setVisibility(View.GONE);
    }

    @Override public void hideKliks() {
        mKliksTextView.setVisibility(View.GONE);
    }

    /**
     * kliks is the format argument of the booking_success_points string, and the view is made
     * visible again in case hideKliks ran earlier.
     */
    @Override public void setKliks(int kliks) {
        mKliksTextView.setVisibility(View.VISIBLE);
        mKliksTextView.setText(String.format(getString(R.string.booking_success_points), kliks));
    }

    /**
     * Bound to the confirmation button. Setting RESULT_OK before finish reports a completed flow
     * to whichever activity started this one for a result.
     */
    @OnClick(R.id.confirmation_button)
    @Override public void endProcess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override public void showProgress() {

    }

    @Override public void hideProgress() {

    }

    /**
     * duration fills the first format argument and the text of durationResId fills the second.
     * Html.fromHtml then turns any markup in the finished string into styled text. For example, 30
     * with a unit string resource gives the average_delivery_time template filled with 30 and that
     * unit's text.
     */
    @Override public void showDeliveryDuration(int duration, int durationResId) {
        mDeliveryTimeTextView.setVisibility(View.VISIBLE);
        mDeliveryTimeTextView.setText(Html.fromHtml(String.format(getString(R.string.average_delivery_time), duration,
                getString(durationResId))));
    }
}
