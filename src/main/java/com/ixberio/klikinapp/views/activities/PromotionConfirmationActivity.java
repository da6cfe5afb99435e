/*
 * Shows a confirmation screen for a redeemed promotion, built only from the Intent extras that
 * newIntent writes: the promotion as Gson JSON, an optional code and an optional logo URL. initUi
 * inflates the layout, binds the views and calls getPromotion, which decodes the promotion and
 * picks one of two layouts. With a code it shows a QR image plus the code as text. Without one it
 * shows the promotion id and title, a ten-minute countdown and a logo that grows while pressed.
 * The timer and logo animation are kept in fields so onDestroy can stop them, and back is
 * swallowed, so the close button is the way out and returns RESULT_OK.
 */
package com.ixberio.klikinapp.views.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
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
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.utils.QrUtils;
import com.ixberio.klikinapp.views.custom.ProgressView;
import com.squareup.picasso.Picasso;

public class PromotionConfirmationActivity extends BaseActivity {

    /**
     * Extra keys shared by newIntent and getPromotion; both must use the same strings or the reads
     * return null.
     */
    private static final String PROMOTION_EXTRA = "extra.promotion";
    private static final String CODE_EXTRA = "extra.code";
    private static final String LOGO_EXTRA = "extra.logo";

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
     * Both come straight from the extras and may be null or empty; null and empty are treated
     * alike when choosing the layout and the logo view.
     */
    private String mCode, mLogo;
    private PromotionDTO mPromotion;
    /**
     * Held in fields so onDestroy can cancel them; each stays null when its branch was never
     * taken.
     */
    private CountDownTimer mCountDownTimer;
    private AnimatorSet mLogoAnimator;

    /**
     * The promotion travels as a JSON string, so PromotionDTO only has to be Gson-serialisable;
     * getPromotion decodes it with the same class.
     */
    public static Intent newIntent(Context context, PromotionDTO promotion, String code, String logo) {
        Intent intent = new Intent(context, PromotionConfirmationActivity.class);
        intent.putExtra(PROMOTION_EXTRA, new Gson().toJson(promotion));
        intent.putExtra(CODE_EXTRA, code);
        intent.putExtra(LOGO_EXTRA,logo);
        return intent;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_promotion_success);
        ButterKnife.bind(this);
        getPromotion();
    }

    @Override
    void initInjector() {
        //Nothing to do here
    }

    @Override
    Presenter getPresenter() {
        return null;
    }

    @Override
    void initPresenter() {
        //Nothing to do here
    }

    @Override
    public void onBackPressed() {
        //Don't do anything here
    }

    @Override
    protected void onDestroy() {
        // The countdown and the logo's spin would otherwise outlive the closed screen
        if (mCountDownTimer != null) mCountDownTimer.cancel();
        if (mLogoAnimator != null) mLogoAnimator.cancel();
        super.onDestroy();
    }

    private void getPromotion() {
        mPromotion = new Gson().fromJson(getIntent().getStringExtra(PROMOTION_EXTRA), PromotionDTO.class);
        // The comparison is case-sensitive: only the exact type "REWARD" swaps the action bar
        // title, and any other type keeps the default one.
        if(mPromotion.getType().equals("REWARD")){
            getSupportActionBar().setTitle(R.string.rewards_title);
        }
        mCode = getIntent().getStringExtra(CODE_EXTRA);
        mLogo = getIntent().getStringExtra(LOGO_EXTRA);
        // A null code and an empty code both go to setNonCodeUI; for example "" gives the id,
        // title and countdown instead of a QR.
        if(mCode != null && ! mCode.equals("")) {
            setCodeUI();
        } else{
            setNonCodeUI();
        }
    }

    private void setNonCodeUI() {
        mNoQrLayout.setVisibility(View.VISIBLE);
        mMessageTextView.setText(R.string.promotion_show_screen);
        mPromoIdTextView.setText(mPromotion.getId());
        mNameTextView.setText(mPromotion.getTitle());
        startTimer();
        mQrText.setVisibility(View.GONE);
        // Returning true consumes the gesture, so the view keeps getting events up to ACTION_UP;
        // it is scaled to 1.5 on press and back to 1 on release.
        mProgressView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mProgressView.setScaleX(1.5f);
                    mProgressView.setScaleY(1.5f);
                    break;
                case MotionEvent.ACTION_UP:
                    mProgressView.setScaleX(1);
                    mProgressView.setScaleY(1);
                    break;
            }

            return true;
        });
        // Without a logo URL the ProgressView is the pressable logo; with one, the ImageView takes
        // its place and the ProgressView is hidden.
        if(mLogo == null || mLogo.equals("")){
            mImageLogo.setVisibility(View.GONE);
            mProgressView.setVisibility(View.VISIBLE);
        } else {
            mImageLogo.setVisibility(View.VISIBLE);
            animateProgress();
            mProgressView.setVisibility(View.GONE);
            // Picasso loads the URL in the background and sets the bitmap on mImageLogo when it is
            // ready.
            Picasso.with(this).load(mLogo).into(this.mImageLogo);
            mImageLogo.setOnTouchListener((view, motionEvent) -> {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        mImageLogo.setScaleX(1.5f);
                        mImageLogo.setScaleY(1.5f);
                        break;
                    case MotionEvent.ACTION_UP:
                        mImageLogo.setScaleX(1);
                        mImageLogo.setScaleY(1);
                        break;
                }
                return true;
            });
        }
    }

    private void startTimer() {
        // 10 * 60000 = 600000 ms, ten minutes, counted down in 1000 ms ticks; onFinish does
        // nothing, so the label keeps the text of the last tick.
        mCountDownTimer = new CountDownTimer(10 * 60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division splits the remaining time: 125000 ms gives 125000 / 60000 = 2
                // minutes and (125000 % 60000) / 1000 = 5 seconds, shown as "2:05" by the padding
                // branch below.
                int minutes = Math.round(millisUntilFinished / 60000);
                int seconds = Math.round((millisUntilFinished % 60000)/1000);
                // Single-digit seconds get a leading zero so the seconds always take two places;
                // minutes are not padded.
                if(seconds > 9)
                    mTimer.setText(minutes + ":" + seconds);
                else
                    mTimer.setText(minutes + ":0" + seconds);
            }

            public void onFinish() {
            }

        }.start();
    }

    private void animateProgress() {
        PropertyValuesHolder pvhX = PropertyValuesHolder.ofFloat(View.ROTATION_Y, 360);
        PropertyValuesHolder pvhY = PropertyValuesHolder.ofFloat(View.ROTATION_Y, -60);
        // objectAnimatorX turns the logo about its vertical axis to 360 degrees over 1500 ms,
        // easing in and out, then plays backwards, repeating forever; it is the animator the set
        // below plays.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhX);
        objectAnimatorX.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorX.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorX.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorX.setDuration(1500);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofPropertyValuesHolder(mImageLogo, pvhY);
        objectAnimatorY.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimatorY.setRepeatMode(ValueAnimator.REVERSE);
        objectAnimatorY.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimatorY.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(objectAnimatorX);
        animatorSet.start();
        // Kept so onDestroy can cancel the endless animation.
        mLogoAnimator = animatorSet;
    }

    private void setCodeUI() {
        // The QR path hides the no-code layout and shows the code twice: as a bitmap from
        // QrUtils.encodeText and as plain text under it.
        mNoQrLayout.setVisibility(View.GONE);
        mMessageTextView.setText(R.string.promotion_show_qr);
        mQrImageView.setVisibility(View.VISIBLE);
        mQrImageView.setImageBitmap(QrUtils.encodeText(mCode));
        mQrText.setVisibility(View.VISIBLE);
        mQrText.setText(mCode);
    }

    @OnClick(R.id.close_button)
    void close() {
        setResult(Activity.RESULT_OK);
        finish();
    }
}
