/*
 * Fills the payment method dialog's view fields by looking up each id in the inflated layout and
 * casting the view to the field's type, and clears those fields again on unbind. Each lookup goes
 * through findRequiredViewAsType, which fails when the id is missing or the view has another type,
 * and names the field in its message. The object keeps the dialog as its target until unbind,
 * which may run only once.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class PaymentMethodDialog_ViewBinding implements Unbinder {
  private PaymentMethodDialog target;

  /**
   * Runs during ButterKnife.bind on the UI thread. Every id must be present in the dialog layout;
   * for example, without change_selected_card_button the binding stops with an error mentioning
   * field 'changeSelectedCardButton'.
   */
  @UiThread
  public PaymentMethodDialog_ViewBinding(PaymentMethodDialog target, View source) {
    this.target = target;

    target.creditCardCardView = Utils.findRequiredViewAsType(source, R.id.creditCardCardView, "field 'creditCardCardView'", CardView.class);
    target.noCreditCardSelectedImageView = Utils.findRequiredViewAsType(source, R.id.no_credit_card_selected_image_view, "field 'noCreditCardSelectedImageView'", ImageView.class);
    target.selectedCardBrandImageView = Utils.findRequiredViewAsType(source, R.id.selected_card_brand_image_view, "field 'selectedCardBrandImageView'", ImageView.class);
    target.selectedCardInfoLinearLayout = Utils.findRequiredViewAsType(source, R.id.selected_card_info_linear_layout, "field 'selectedCardInfoLinearLayout'", LinearLayout.class);
    target.cardAliasTextView = Utils.findRequiredViewAsType(source, R.id.card_alias_text_view, "field 'cardAliasTextView'", TextView.class);
    target.cardNumberTextView = Utils.findRequiredViewAsType(source, R.id.card_number_text_view, "field 'cardNumberTextView'", TextView.class);
    target.cardExpiryTextView = Utils.findRequiredViewAsType(source, R.id.card_expiry_date_text_view, "field 'cardExpiryTextView'", TextView.class);
    target.changeSelectedCardButton = Utils.findRequiredViewAsType(source, R.id.change_selected_card_button, "field 'changeSelectedCardButton'", Button.class);
    target.masterpassCardView = Utils.findRequiredViewAsType(source, R.id.masterpassCardView, "field 'masterpassCardView'", CardView.class);
    target.ticketRestaurantCardView = Utils.findRequiredViewAsType(source, R.id.ticketRestaurantCardView, "field 'ticketRestaurantCardView'", CardView.class);
    target.cashCardView = Utils.findRequiredViewAsType(source, R.id.cashCardView, "field 'cashCardView'", CardView.class);
    target.dataphoneCardView = Utils.findRequiredViewAsType(source, R.id.dataphoneCardView, "field 'dataphoneCardView'", CardView.class);
    target.creditCardRadioButton = Utils.findRequiredViewAsType(source, R.id.creditCardRadioButton, "field 'creditCardRadioButton'", RadioButton.class);
    target.masterpassRadioButton = Utils.findRequiredViewAsType(source, R.id.masterpassRadioButton, "field 'masterpassRadioButton'", RadioButton.class);
    target.ticketRestaurantRadioButton = Utils.findRequiredViewAsType(source, R.id.ticketRestaurantRadioButton, "field 'ticketRestaurantRadioButton'", RadioButton.class);
    target.cashRadioButton = Utils.findRequiredViewAsType(source, R.id.cashRadioButton, "field 'cashRadioButton'", RadioButton.class);
    target.dataphoneRadioButton = Utils.findRequiredViewAsType(source, R.id.dataphoneRadioButton, "field 'dataphoneRadioButton'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentMethodDialog target = this.target;
    // A second call finds the target already cleared and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so any later call reaches the guard
    // above.
    this.target = null;

    // After this, every bound field is null, so the dialog's click handlers and setSelectedCard
    // must not run again until it is rebound.
    target.creditCardCardView = null;
    target.noCreditCardSelectedImageView = null;
    target.selectedCardBrandImageView = null;
    target.selectedCardInfoLinearLayout = null;
    target.cardAliasTextView = null;
    target.cardNumberTextView = null;
    target.cardExpiryTextView = null;
    target.changeSelectedCardButton = null;
    target.masterpassCardView = null;
    target.ticketRestaurantCardView = null;
    target.cashCardView = null;
    target.dataphoneCardView = null;
    target.creditCardRadioButton = null;
    target.masterpassRadioButton = null;
    target.ticketRestaurantRadioButton = null;
    target.cashRadioButton = null;
    target.dataphoneRadioButton = null;
  }
}
