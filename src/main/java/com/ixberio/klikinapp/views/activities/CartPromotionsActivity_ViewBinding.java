/*
 * Connects the cart promotions screen's views to CartPromotionsActivity's fields and sends taps on
 * the pay button to onPayButtonClicked. The constructor looks up each view under the given root by
 * resource id and fails at once if a view is missing or has the wrong type. It keeps the pay
 * button in view7f0a0105 so that unbind can later detach the listener it installed. unbind clears
 * every field and may run only once per binding; a second call throws because target is already
 * null.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CartPromotionsActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets this to null, and that null is how a
     * repeated unbind is detected.
     */
    private CartPromotionsActivity target;

    /**
     * Pay button view, kept only so unbind can remove the click listener set in the constructor.
     */
    private View view7f0a0105;

    public CartPromotionsActivity_ViewBinding(CartPromotionsActivity target) {
        // Uses the window's decor view as the root, so it must run after setContentView; otherwise
        // the required lookups below find nothing and throw.
        this(target, target.getWindow().getDecorView());
    }

    public CartPromotionsActivity_ViewBinding(final CartPromotionsActivity target, View source) {
        this.target = target;

        View view;
        target.mCartPromotionsKliksLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_label_text_view, "field 'mCartPromotionsKliksLabelTextView'", TextView.class);
        target.mCartPromotionsTotalKliksTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_total_kliks_text_view, "field 'mCartPromotionsTotalKliksTextView'", TextView.class);
        target.mCartPromotionsSeekBar = Utils.findRequiredViewAsType(source, R.id.cart_promotions_seekbar, "field 'mCartPromotionsSeekBar'", SeekBar.class);
        target.mCartPromotionsKliksValueTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_value_text_view, "field 'mCartPromotionsKliksValueTextView'", TextView.class);
        target.mCartPromotionsKliksTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_kliks_text_view, "field 'mCartPromotionsKliksTextView'", TextView.class);
        target.mCartPromotionsRewardsLinearLayout = Utils.findRequiredViewAsType(source, R.id.cart_promotions_rewards_linear_layout, "field 'mCartPromotionsRewardsLinearLayout'", LinearLayout.class);
        target.mCartPromotionsLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotions_label_text_view, "field 'mCartPromotionsLabelTextView'", TextView.class);
        target.mCartRegularPromotionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_regular_promotions_radio_group, "field 'mCartRegularPromotionsRadioGroup'", RadioGroup.class);
        // The separator and gifts label are fetched as plain View with no type check, so their
        // fields must be declared as View.
        target.mCartPromotionsSeparatorView = Utils.findRequiredView(source, R.id.cart_promotions_separator_view, "field 'mCartPromotionsSeparatorView'");
        target.mCartPromotionsGiftsLabelTextView = Utils.findRequiredView(source, R.id.cart_promotions_gifts_label_text_view, "field 'mCartPromotionsGiftsLabelTextView'");
        target.mCartGiftPromotionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_gift_promotions_radio_group, "field 'mCartGiftPromotionsRadioGroup'", RadioGroup.class);
        target.mIndividualPaymentMethodLabelTextView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_label_text_view, "field 'mIndividualPaymentMethodLabelTextView'", TextView.class);
        target.mMasterpassImageView = Utils.findRequiredViewAsType(source, R.id.masterpass_image_view, "field 'mMasterpassImageView'", ImageView.class);
        target.mPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'", ViewGroup.class);
        target.mIndividualPaymentMethodImageView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_image_view, "field 'mIndividualPaymentMethodImageView'", ImageView.class);
        target.mIndividualPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.individual_payment_method_text_view, "field 'mIndividualPaymentMethodTextView'", TextView.class);
        target.mCartPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'", TextView.class);
        // The button is looked up once and used twice, as the Button field and as the click
        // source; the description names both so a missing-view error points at each use.
        view = Utils.findRequiredView(source, R.id.check_promotions_and_pay_button, "field 'payButton' and method 'onPayButtonClicked'");
        target.payButton = Utils.castView(view, R.id.check_promotions_and_pay_button, "field 'payButton'", Button.class);
        view7f0a0105 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so quick double taps do not call onPayButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPayButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CartPromotionsActivity target = this.target;
        // Copying target to a local and clearing the field first makes a second unbind throw
        // instead of working on an activity that is already unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments, activity code that reads any of these fields gets null, so it
        // must not touch them once unbind has run.
        target.mCartPromotionsKliksLabelTextView = null;
        target.mCartPromotionsTotalKliksTextView = null;
        target.mCartPromotionsSeekBar = null;
        target.mCartPromotionsKliksValueTextView = null;
        target.mCartPromotionsKliksTextView = null;
        target.mCartPromotionsRewardsLinearLayout = null;
        target.mCartPromotionsLabelTextView = null;
        target.mCartRegularPromotionsRadioGroup = null;
        target.mCartPromotionsSeparatorView = null;
        target.mCartPromotionsGiftsLabelTextView = null;
        target.mCartGiftPromotionsRadioGroup = null;
        target.mIndividualPaymentMethodLabelTextView = null;
        target.mMasterpassImageView = null;
        target.mPaymentMethodLayout = null;
        target.mIndividualPaymentMethodImageView = null;
        target.mIndividualPaymentMethodTextView = null;
        target.mCartPriceTextView = null;
        target.payButton = null;

        // The anonymous listener holds target, so removing it stops a late tap from calling
        // onPayButtonClicked on an unbound activity.
        view7f0a0105.setOnClickListener(null);
        view7f0a0105 = null;
    }
}
