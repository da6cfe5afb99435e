/*
 * Connects the coupon confirmation layout's views to CouponConfirmationActivity's fields by id and
 * wires the close button to close(), then undoes both in unbind. The close button has no field of
 * its own, so it is kept in view7f0a010e only to detach its listener later. R.id.logo is bound to
 * mProgressView as a ProgressView, not to the logo image. unbind may run once; a second call
 * throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.views.custom.ProgressView;

public class CouponConfirmationActivity_ViewBinding implements Unbinder {
    private CouponConfirmationActivity target;

    private View view7f0a010e;

    public CouponConfirmationActivity_ViewBinding(CouponConfirmationActivity target) {
        // Uses the decor view as the root, so it works only after setContentView; initUi calls
        // ButterKnife.bind right after inflating.
        this(target, target.getWindow().getDecorView());
    }

    public CouponConfirmationActivity_ViewBinding(final CouponConfirmationActivity target, View source) {
        this.target = target;

        View view;
        target.mTitleTextView = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleTextView'", TextView.class);
        target.mMessageTextView = Utils.findRequiredViewAsType(source, R.id.message, "field 'mMessageTextView'", TextView.class);
        target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.promo_name, "field 'mNameTextView'", TextView.class);
        target.mPromoIdTextView = Utils.findRequiredViewAsType(source, R.id.promo_id, "field 'mPromoIdTextView'", TextView.class);
        target.mImageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'mImageLogo'", ImageView.class);
        target.mProgressView = Utils.findRequiredViewAsType(source, R.id.logo, "field 'mProgressView'", ProgressView.class);
        target.mQrImageView = Utils.findRequiredViewAsType(source, R.id.qr, "field 'mQrImageView'", ImageView.class);
        // Fetched as a plain View with no type check, because the activity only toggles its
        // visibility.
        target.mNoQrLayout = Utils.findRequiredView(source, R.id.no_qr_layout, "field 'mNoQrLayout'");
        target.mQrText = Utils.findRequiredViewAsType(source, R.id.qr_text, "field 'mQrText'", TextView.class);
        target.mTimer = Utils.findRequiredViewAsType(source, R.id.timer_text_view, "field 'mTimer'", TextView.class);
        // The description names only the method because no field holds this button.
        view = Utils.findRequiredView(source, R.id.close_button, "method 'close'");
        view7f0a010e = view;
        // Debounced, so quick repeated taps do not call close() twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
    }

    @Override
    public void unbind() {
        CouponConfirmationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleTextView = null;
        target.mMessageTextView = null;
        target.mNameTextView = null;
        target.mPromoIdTextView = null;
        target.mImageLogo = null;
        target.mProgressView = null;
        target.mQrImageView = null;
        target.mNoQrLayout = null;
        target.mQrText = null;
        target.mTimer = null;

        // Removing the listener drops its reference to target, so a tap after unbind no longer
        // reaches close().
        view7f0a010e.setOnClickListener(null);
        view7f0a010e = null;
    }
}
