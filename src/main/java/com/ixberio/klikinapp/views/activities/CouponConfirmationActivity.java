/*
 * Shows the confirmation for a redeemed coupon and picks one of two layouts depending on whether a
 * code was passed in. newIntent serializes the coupon to JSON with Gson and adds the code and logo
 * strings as extras. initUi inflates the layout and binds the views, then getCoupon reads the
 * extras back and calls either setCodeUI, which shows a QR image of the code, or setNonCodeUI,
 * which shows the coupon's code, a ten-minute countdown and a logo or progress view that grows
 * while pressed. Back presses are ignored, so the close button, which returns RESULT_OK, is the
 * only way out.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.CouponDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

public class CouponConfirmationActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView mTitleTextView;
    @BindView(R.id.message)
    TextView mMessageTextView;
    @BindView(R.id.promo_name)
    TextView mNameTextView;
    @BindView(R.id.promo_id)
    TextView mPromoIdTextView;
    @BindView(R.id.image_logo)
    ImageView mImageLogo;
    @BindView(R.id.logo)
    ProgressView mProgressView;
    @BindView(R.id.qr)
    ImageView mQrImageView;
    @BindView(R.id.no_qr_layout)
    View mNoQrLayout;
    @BindView(R.id.qr_text)
    TextView mQrText;
    @BindView(R.id.timer_text_view)
    TextView mTimer;
    /**
     * Rebuilt by getCoupon from the JSON extra; both layouts read the promotion title from it, so
     * the coupon must carry a promotion.
     */
    private CouponDTO mCoupon;
    private static final String COUPON_EXTRA = "extra.promotion";
    private static final String CODE_EXTRA = "extra.code";
    private static final String LOGO_EXTRA = "extra.logo";
    private String mLogo;
    private String mCode;
    private CountDownTimer mCountDownTimer;
    private AnimatorSet mLogoAnimator;

    /**
     * The coupon is passed as a JSON string, and getCoupon rebuilds it with the same Gson mapping.
     * A null or empty code selects the layout without a QR code.
     */
    public static Intent newIntent(Context context, CouponDTO coupon, String code, String logo) {
        Intent intent = new Intent(context, CouponConfirmationActivity.class);
        intent.putExtra(COUPON_EXTRA, new Gson().toJson(coupon));
        intent.putExtra(CODE_EXTRA, code);
        intent.putExtra(LOGO_EXTRA, logo);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        // Views must be bound before getCoupon runs, because getCoupon writes into them
        // immediately.
        ButterKnife.bind(this);
        getCoupon();
    }

    @Override
    void initInjector() {

    }

    /**
     * Restores the three extras and chooses the layout: a null or empty code leads to
     * setNonCodeUI, and any other string to setCodeUI.
     */
    private void getCoupon() {
        mCoupon = new Gson().fromJson(getIntent().getStringExtra(COUPON_EXTRA), CouponDTO.class);
        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);
        if (mCode == null || mCode.equals("")) {
            setNonCodeUI();
        } else {
            setCodeUI();
        }
    }

    @Override
    void initPresenter() {

    }

    /**
     * Without a code, the coupon's own code is shown as text and the countdown starts. The logo
     * area shows mImageLogo when a logo URL was given, and mProgressView otherwise.
     */
    private void setNonCodeUI() {
        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        mPromoIdTextView.setText(mCoupon.getCode());
        mNameTextView.setText(mCoupon.getPromotion().getTitle());
        startTimer();
        mQrText.setVisibility(View.GONE);
        // Scales the view to 1.5 times while a finger is down and back to 1 on release; returning
        // true consumes the gesture, so the view keeps receiving events up to ACTION_UP.
        mProgressView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    mProgressView.setScaleX(1.f);
                    mProgressView.setScaleY(1.f);
                    break;
            }
            return true;
        });
        // A null or empty logo hides the image and shows mProgressView, whose press effect is
        // already attached above.
        if (mLogo == null || mLogo.equals("")) {
            mImageLogo.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        } else {
            mImageLogo.setVisibility(View.VISIBLE);
            // The spin starts on mImageLogo before Picasso has loaded the logo URL, which it does
            // asynchronously into the same view.
            animateProgress();
            mProgressView.setVisibility(View.GONE);
            Picasso.with(this).load(mLogo).into(mImageLogo);
            mImageLogo.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mImageLogo.setScaleX(1.f);
                        mImageLogo.setScaleY(1.f);
                        break;
                }
                return true;
            });
        }
    }

    /**
     * Counts down 600000 ms in 1000 ms ticks and writes m:ss into mTimer. With 125000 left, minutes
     * = 125000 / 60000 = 2 and seconds = 5000 / 1000 = 5; because 5 is not above 9 a zero is
     * padded, giving 2:05. Integer division already truncates, so Math.round does not change the
     * value.
     */
    private void startTimer() {
        mCountDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int minutes = Math.round(millisUntilFinished / 60000);
                int seconds = Math.round((millisUntilFinished % 60000) / 1000);
                if (seconds > 9) {
                    mTimer.setText(minutes + ":" + seconds);
                } else {
                    mTimer.setText(minutes + ":0" + seconds);
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    /**
     * Rotates mImageLogo about its Y axis toward 360 degrees over 1.5 s with ease-in-out, then
     * reverses, and keeps repeating until onDestroy cancels it.
     */
    private void animateProgress() {
        PropertyValuesHolder pvhRotationY = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 360f);
        PropertyValuesHolder pvhRotationBack = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -60f);
        ObjectAnimator rotation = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhRotationY);
        rotation.setInterpolator(new AccelerateDecelerateInterpolator());
        rotation.setRepeatMode(ObjectAnimator.REVERSE);
        rotation.setRepeatCount(ObjectAnimator.INFINITE);
        rotation.setDuration(1500L);
        ObjectAnimator rotationBack = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhRotationBack);
        rotationBack.setInterpolator(new AccelerateDecelerateInterpolator());
        rotationBack.setRepeatMode(ObjectAnimator.REVERSE);
        rotationBack.setRepeatCount(ObjectAnimator.INFINITE);
        rotationBack.setDuration(500L);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(rotation);
        animatorSet.start();
        mLogoAnimator = animatorSet;
    }

    /**
     * With a code, QrUtils encodes it as a bitmap and the same code is printed below it; the
     * countdown and logo are not started on this path.
     */
    private void setCodeUI() {
        mNoQrLayout.setVisibility(View.GONE);
        mNameTextView.setText(mCoupon.getPromotion().getTitle());
        mMessageTextView.setText(R.string.promotion_show_qr);
        mQrImageView.setVisibility(View.VISIBLE);
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));
        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    /**
     * Reports RESULT_OK to the caller before finishing, so the opener can tell the user closed the
     * confirmation.
     */
    @OnClick(R.id.close_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Stops the countdown and the logo's spin, which would otherwise outlive the closed screen.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (mLogoAnimator != null) {
            mLogoAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Swallowing back leaves the close button as the only exit from this screen.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }

    /**
     * There is no presenter for this screen, which matches the empty initInjector and
     * initPresenter.
     */
    @Override
    Presenter getPresenter() {
        return null;
    }
}
