/*
 * Binds one discount to a radio button: it gives the button a unique ID, sets its "title value"
 * label, and forwards each change of its checked state to the Callbacks.
 */
package com.ixberio.klikinapp.views.holders;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;

/**
 * One discount option of the checkout: a radio button directly inside the discounts RadioGroup,
 * so checking one unchecks the others.
 */
public class DiscountOptionListItemViewHolder {

    public interface Callbacks {
        void onDiscountSelected(OrderDiscountDTO discount);

        void onDiscountUnselected(OrderDiscountDTO discount);
    }

    private final RadioButton mRadioButton;

    public DiscountOptionListItemViewHolder(Context context, View view, RadioGroup radioGroup,
                                            OrderDiscountDTO discount, Callbacks callbacks) {
        mRadioButton = view.findViewById(R.id.discount_option_radio_button);
        // RadioGroup tracks the checked child by view ID, and every inflated row shares the layout
        // ID, so a unique ID lets the group tell the options apart.
        mRadioButton.setId(View.generateViewId());

        // A positive percentage wins and is rounded to a whole number, so 12.5 shows as "13";
        // otherwise the fixed amount is formatted.
        String value = discount.getDiscountPercentage() > 0
                ? context.getString(R.string.order_discount_percentage, String.valueOf(Math.round(discount.getDiscountPercentage())))
                : Currency.format(null, discount.getDiscountAmount());
        // The discount code is shown when the discount has no title.
        String title = discount.getTitle() != null ? discount.getTitle() : discount.getCode();
        mRadioButton.setText(context.getString(R.string.order_discount_option, title, value));

        // This also fires when the group unchecks this button because another option was checked,
        // so the unselect callback is reported too.
        mRadioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                callbacks.onDiscountSelected(discount);
            } else {
                callbacks.onDiscountUnselected(discount);
            }
        });
    }
}
