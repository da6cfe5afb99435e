/*
 * Connects a CartCheckoutActivity to the views of its window and to its click handlers. The
 * constructor finds each required view under the source root, checks it against the expected
 * widget type and stores it in the matching activity field. It then attaches debounced click
 * listeners to three buttons, and each listener calls a method on the same activity. unbind undoes
 * this: it clears every field it filled, detaches the three listeners and drops its own
 * references. The binding must be created after the layout is set and unbound once at most,
 * because a second unbind throws.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.ixberio.klikinapp.R;

public class CartCheckoutActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind treats null as the sign
   * that bindings were already cleared.
   */
  private CartCheckoutActivity target;

  /**
   * Keeps the verify-discount-code button so unbind can remove its listener; the two fields below
   * do the same for the change-payment-method and check-promotions-and-pay buttons.
   */
  private View view7f0a03ae;

  private View view7f0a0101;

  private View view7f0a0105;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole window; the
   * activity's content view must already be set or the required lookups fail.
   */
  public CartCheckoutActivity_ViewBinding(CartCheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CartCheckoutActivity_ViewBinding(final CartCheckoutActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description only appears in the exception raised when the id is missing or the
    // view is not of the given type; it does not affect a successful lookup.
    target.mPaymentMethodLayout = Utils.findRequiredViewAsType(source, R.id.payment_method_layout, "field 'mPaymentMethodLayout'", ViewGroup.class);
    target.mPaymentMethodTextView = Utils.findRequiredViewAsType(source, R.id.payment_method_text_view, "field 'mPaymentMethodTextView'", TextView.class);
    target.mCartDetailsSubtotalLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_label_text_view, "field 'mCartDetailsSubtotalLabelTextView'", TextView.class);
    target.mCartDetailsSubtotalTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_subtotal_text_view, "field 'mCartDetailsSubtotalTextView'", TextView.class);
    target.mCartDetailsDeliveryLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_label_text_view, "field 'mCartDetailsDeliveryLabelTextView'", TextView.class);
    target.mCartDetailsDeliveryTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_delivery_text_view, "field 'mCartDetailsDeliveryTextView'", TextView.class);
    target.mCartDetailsFreeDeliveryMessageTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_free_delivery_message_text_view, "field 'mCartDetailsFreeDeliveryMessageTextView'", TextView.class);
    target.mTipLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_label_text_view, "field 'mTipLabelTextView'", TextView.class);
    target.mTipEditText = Utils.findRequiredViewAsType(source, R.id.tip_edit_text, "field 'mTipEditText'", EditText.class);
    target.mTipCurrencyLabelTextView = Utils.findRequiredViewAsType(source, R.id.tip_currency_label_text_view, "field 'mTipCurrencyLabelTextView'", TextView.class);
    target.mCartDiscountLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_discount_label_text_view, "field 'mCartDiscountLabelTextView'", TextView.class);
    target.mCartDiscountDisclaimerLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_discounts_disclaimer_label_text_view, "field 'mCartDiscountDisclaimerLabelTextView'", TextView.class);
    target.mCartDiscountsRadioGroup = Utils.findRequiredViewAsType(source, R.id.cart_discounts_radio_group, "field 'mCartDiscountsRadioGroup'", RadioGroup.class);
    target.mCartPromotionalCodeLabelTextView = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_label_text_view, "field 'mCartPromotionalCodeLabelTextView'", TextView.class);
    target.mCartPromotionalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_text_input_layout, "field 'mCartPromotionalCodeTextInputLayout'", TextInputLayout.class);
    target.mCartPromotionalCodeEditText = Utils.findRequiredViewAsType(source, R.id.cart_promotional_code_edit_text, "field 'mCartPromotionalCodeEditText'", EditText.class);
    // This button is both stored in a field and given a listener, so it is found once as a plain
    // View and cast separately; the same View object then hosts the listener.
    view = Utils.findRequiredView(source, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton' and method 'onVerifyDiscountCodeButtonClicked'");
    target.mVerifyDiscountCodeButton = Utils.castView(view, R.id.verify_discount_code_button, "field 'mVerifyDiscountCodeButton'", Button.class);
    view7f0a03ae = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // discount-code verifications.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onVerifyDiscountCodeButtonClicked();
      }
    });
    target.mVerifyDiscountProgressBar = Utils.findRequiredViewAsType(source, R.id.verify_discount_progress_bar, "field 'mVerifyDiscountProgressBar'", ProgressBar.class);
    target.orderCommentsEditText = Utils.findRequiredViewAsType(source, R.id.order_comments_edit_text, "field 'orderCommentsEditText'", EditText.class);
    target.mCartPriceTextView = Utils.findRequiredViewAsType(source, R.id.cart_price_text_view, "field 'mCartPriceTextView'", TextView.class);
    target.mShoppingBagsCountTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_shopping_bags_count_label_text_view, "field 'mShoppingBagsCountTextView'", TextView.class);
    target.mShoppingBagsAmountTextView = Utils.findRequiredViewAsType(source, R.id.cart_details_shopping_bags_amount_text_view, "field 'mShoppingBagsAmountTextView'", TextView.class);
    // The change-payment-method button has no activity field; the binding's own reference is the
    // only one kept, and unbind uses it to detach the listener.
    view = Utils.findRequiredView(source, R.id.change_payment_method_button, "method 'changePaymentMethod'");
    view7f0a0101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePaymentMethod();
      }
    });
    // Same pattern as the payment button: only the click handler is bound, which here starts the
    // promotions check and payment.
    view = Utils.findRequiredView(source, R.id.check_promotions_and_pay_button, "method 'onCheckPromotionsAndPayButtonClicked'");
    view7f0a0105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckPromotionsAndPayButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is nulled, so its view fields can still be
    // cleared below.
    CartCheckoutActivity target = this.target;
    // A second unbind, or one after the fields were cleared, fails here instead of dereferencing
    // null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPaymentMethodLayout = null;
    target.mPaymentMethodTextView = null;
    target.mCartDetailsSubtotalLabelTextView = null;
    target.mCartDetailsSubtotalTextView = null;
    target.mCartDetailsDeliveryLabelTextView = null;
    target.mCartDetailsDeliveryTextView = null;
    target.mCartDetailsFreeDeliveryMessageTextView = null;
    target.mTipLabelTextView = null;
    target.mTipEditText = null;
    target.mTipCurrencyLabelTextView = null;
    target.mCartDiscountLabelTextView = null;
    target.mCartDiscountDisclaimerLabelTextView = null;
    target.mCartDiscountsRadioGroup = null;
    target.mCartPromotionalCodeLabelTextView = null;
    target.mCartPromotionalCodeTextInputLayout = null;
    target.mCartPromotionalCodeEditText = null;
    target.mVerifyDiscountCodeButton = null;
    target.mVerifyDiscountProgressBar = null;
    target.orderCommentsEditText = null;
    target.mCartPriceTextView = null;
    target.mShoppingBagsCountTextView = null;
    target.mShoppingBagsAmountTextView = null;

    // Each anonymous listener captures the final target, so removing it stops the views from
    // keeping the activity reachable after unbind.
    view7f0a03ae.setOnClickListener(null);
    view7f0a03ae = null;
    view7f0a0101.setOnClickListener(null);
    view7f0a0101 = null;
    view7f0a0105.setOnClickListener(null);
    view7f0a0105 = null;
  }
}
