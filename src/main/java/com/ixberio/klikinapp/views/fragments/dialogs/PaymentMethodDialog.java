/*
 * Shows a dialog where the user picks one payment method from those passed in and, for the "APP"
 * method, one of their stored payment cards. newInstance puts the payment config and the card list
 * into the fragment arguments as Gson JSON strings. onCreateDialog reads them back, hides the
 * methods that are not available, preselects a card and a method, and routes every tap to
 * setChecked, which keeps mSelected and the five radio buttons in step. A different card is picked
 * through an activity started for result with request code 10, and its reply arrives in
 * onActivityResult. The continue button calls sendResult, which hands the method and card to the
 * activity or to the target fragment.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.utils.PaymentCardUtils;
import com.ixberio.klikinapp.views.activities.SelectPaymentCardActivity;

import java.util.Arrays;
import java.util.List;

public class PaymentMethodDialog extends DialogFragment {

    /**
     * Values for the type argument. With ACTIVITY, sendResult reports to the hosting activity;
     * with any other value it reports to the target fragment. Either receiver must implement
     * MethodSelectionListener.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_AVAILABLE_METHODS = "methods";
    private static final String ARG_SELECTED = "selected";
    private static final String ARG_PAYMENT_CARDS = "cards";
    /**
     * This key holds only a card id string; onCreateDialog resolves it against the card list
     * through getSelectedPaymentCardOrDefault.
     */
    private static final String ARG_SELECTED_PAYMENT_CARD = "selectedCardId";
    private static final String ARG_PAYMENT_CONFIG = "paymentConfig";
    private static final String ARG_USE_DEFAULT_PAYMENT_CARD = "useDefaultPaymentCard";

    @BindView(R.id.creditCardCardView)
    CardView creditCardCardView;

    @BindView(R.id.masterpassCardView)
    CardView masterpassCardView;

    @BindView(R.id.ticketRestaurantCardView)
    CardView ticketRestaurantCardView;

    @BindView(R.id.cashCardView)
    CardView cashCardView;

    @BindView(R.id.dataphoneCardView)
    CardView dataphoneCardView;

    @BindView(R.id.creditCardRadioButton)
    RadioButton creditCardRadioButton;

    @BindView(R.id.masterpassRadioButton)
    RadioButton masterpassRadioButton;

    @BindView(R.id.ticketRestaurantRadioButton)
    RadioButton ticketRestaurantRadioButton;

    @BindView(R.id.cashRadioButton)
    RadioButton cashRadioButton;

    @BindView(R.id.dataphoneRadioButton)
    RadioButton dataphoneRadioButton;

    @BindView(R.id.no_credit_card_selected_image_view)
    ImageView noCreditCardSelectedImageView;

    @BindView(R.id.selected_card_brand_image_view)
    ImageView selectedCardBrandImageView;

    @BindView(R.id.selected_card_info_linear_layout)
    LinearLayout selectedCardInfoLinearLayout;

    @BindView(R.id.card_alias_text_view)
    TextView cardAliasTextView;

    @BindView(R.id.card_number_text_view)
    TextView cardNumberTextView;

    @BindView(R.id.card_expiry_date_text_view)
    TextView cardExpiryTextView;

    @BindView(R.id.change_selected_card_button)
    Button changeSelectedCardButton;

    private int mType;
    private String[] mAvailableMethods;
    /**
     * Method code: one of "MASTERPASS", "APP", "TICKET_RESTAURANT", "CASH" or "DATAPHONE". It
     * stays null until the caller preselects a method or the user taps one.
     */
    private String mSelected;
    /**
     * Only ever assigned from getCardById, so it is either null or an entry of mPaymentCards.
     */
    private PaymentCardDTO mSelectedPaymentCard;
    private List<PaymentCardDTO> mPaymentCards;
    private PaymentConfigDTO mPaymentConfig;
    private Boolean mUseDefault;

    /**
     * The config and the cards are stored as JSON so the arguments hold only strings. A null list
     * becomes "null" and is read back as null, and the later checks treat that like an empty list.
     */
    public static PaymentMethodDialog newInstance(PaymentConfigDTO paymentConfig, int type, String[] availableMethods, String selected, List<PaymentCardDTO> cards, String selectedCardId, Boolean useDefaultPaymentCard) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_PAYMENT_CONFIG, new Gson().toJson(paymentConfig));
        args.putStringArray(ARG_AVAILABLE_METHODS, availableMethods);
        args.putString(ARG_SELECTED, selected);
        args.putString(ARG_PAYMENT_CARDS, new Gson().toJson(cards));
        args.putString(ARG_SELECTED_PAYMENT_CARD, selectedCardId);
        args.putBoolean(ARG_USE_DEFAULT_PAYMENT_CARD, useDefaultPaymentCard);
        PaymentMethodDialog fragment = new PaymentMethodDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the arguments
        mType = getArguments().getInt(ARG_TYPE);
        mPaymentConfig = new Gson().fromJson(getArguments().getString(ARG_PAYMENT_CONFIG), PaymentConfigDTO.class);
        mAvailableMethods = getArguments().getStringArray(ARG_AVAILABLE_METHODS);
        mSelected = getArguments().getString(ARG_SELECTED);
        mPaymentCards = new Gson().fromJson(getArguments().getString(ARG_PAYMENT_CARDS), new TypeToken<List<PaymentCardDTO>>(){}.getType());
        mUseDefault = getArguments().getBoolean(ARG_USE_DEFAULT_PAYMENT_CARD, false);

        // Init the layout
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_payment_method, null, false);
        ButterKnife.bind(this, view);

        // Create the dialog
        MaterialDialog dialog = new MaterialDialog.Builder(requireActivity())
                .title(R.string.choose_payment_method)
                .customView(view, true)
                .positiveText(R.string.delivery_continue)
                .onPositive((materialDialog, which) -> sendResult())
                .keyListener((dialogInterface, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP)
                .build();
        // The key listener consumes back key releases, and here outside taps and cancelling are
        // turned off too. The positive button, which always runs sendResult, is the dialog's way
        // out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Radio buttons OnClick
        cashRadioButton.setOnClickListener(v -> setChecked("CASH"));
        // The radio button and the card around it both react to taps. The codes passed here must
        // match exactly the strings checked in setChecked and in the available methods array.
        cashCardView.setOnClickListener(v -> setChecked("CASH"));
        masterpassRadioButton.setOnClickListener(v -> setChecked("MASTERPASS"));
        masterpassCardView.setOnClickListener(v -> setChecked("MASTERPASS"));
        ticketRestaurantRadioButton.setOnClickListener(v -> setChecked("TICKET_RESTAURANT"));
        ticketRestaurantCardView.setOnClickListener(v -> setChecked("TICKET_RESTAURANT"));
        creditCardRadioButton.setOnClickListener(v -> setChecked("APP"));
        creditCardCardView.setOnClickListener(v -> setChecked("APP"));
        dataphoneRadioButton.setOnClickListener(v -> setChecked("DATAPHONE"));
        dataphoneCardView.setOnClickListener(v -> setChecked("DATAPHONE"));

        // Show only available methods
        List<String> availableMethods = Arrays.asList(mAvailableMethods);
        // Matching is exact and case-sensitive. For example, an array holding "cash" instead of
        // "CASH" hides the cash option. Hidden options keep their listeners, but a GONE view can't
        // be tapped.
        masterpassCardView.setVisibility(availableMethods.contains("MASTERPASS") ? View.VISIBLE : View.GONE);
        creditCardCardView.setVisibility(availableMethods.contains("APP") ? View.VISIBLE : View.GONE);
        ticketRestaurantCardView.setVisibility(availableMethods.contains("TICKET_RESTAURANT") ? View.VISIBLE : View.GONE);
        cashCardView.setVisibility(availableMethods.contains("CASH") ? View.VISIBLE : View.GONE);
        dataphoneCardView.setVisibility(availableMethods.contains("DATAPHONE") ? View.VISIBLE : View.GONE);

        // Set selected card
        setSelectedCard(getSelectedPaymentCardOrDefault(getArguments().getString(ARG_SELECTED_PAYMENT_CARD)));

        // Open an activity to select another card (request code 10)
        changeSelectedCardButton.setOnClickListener(v -> startActivityForResult(SelectPaymentCardActivity.newIntent(requireContext()), 10));

        // Show the change button depending on the available payment cards and if it is a card customer
        if (PaymentCardUtils.arePaymentCardsAvailable(mPaymentConfig) && mPaymentCards != null && !mPaymentCards.isEmpty()) {
            // The button is shown only when the config allows payment cards and the list is
            // non-empty.
            changeSelectedCardButton.setVisibility(View.VISIBLE);
        } else {
            // The card must be cleared before the button is hidden. setSelectedCard sets the
            // button's visibility from the card list alone, so with cards present but card
            // payments unavailable, calling it after the GONE line would show the button again.
            setSelectedCard(null);
            changeSelectedCardButton.setVisibility(View.GONE);
        }

        // Pre select an item (with none, sendResult takes the first method)
        if (mSelected != null) {
            // setChecked stores any string, even one that matches no case; the radio buttons then
            // stay unchanged. With no preselection, mSelected stays null and sendResult falls back
            // to the first available method.
            setChecked(mSelected);
        }

        return dialog;
    }

    /**
     * Handles the reply from the card-picking activity started with code 10. A chosen card arrives
     * as JSON in the "result.card" extra and is matched by id in setSelectedCard, so a card
     * missing from mPaymentCards ends up as no card. Both handled results also switch the method
     * to "APP"; any other result code leaves the state as it was.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 10) {
            // Selected a card
            if(SelectPaymentCardActivity.RESULT_CARD_SELECTED == resultCode) {
                PaymentCardDTO paymentCardDTO = new Gson().fromJson(data.getStringExtra("result.card"), PaymentCardDTO.class);
                setSelectedCard(paymentCardDTO);
                setChecked("APP");
            }

            // No card selected
            if (SelectPaymentCardActivity.RESULT_NO_CARD == resultCode) {
                setSelectedCard(null);
                setChecked("APP");
            }
        }
    }

    /**
     * Resolves the argument to the matching list entry through getCardById. With a match it shows
     * the brand icon, alias, number and expiry, hiding each text whose value is null. Without one
     * it shows the no-card image and clears the texts. Finally it shows the change button exactly
     * when the card list is non-empty, whatever the payment config says.
     */
    private void setSelectedCard(PaymentCardDTO paymentCardDTO) {
        mSelectedPaymentCard = getCardById(paymentCardDTO);
        if (mSelectedPaymentCard != null) {
            // Images to show
            noCreditCardSelectedImageView.setVisibility(View.GONE);
            selectedCardBrandImageView.setVisibility(View.VISIBLE);
            selectedCardInfoLinearLayout.setVisibility(View.VISIBLE);

            // Set the card brand icon
            int paymentCardBrandIcon = PaymentCardDTO.getBrandDrawable(mSelectedPaymentCard.getBrand());
            selectedCardBrandImageView.setImageResource(paymentCardBrandIcon);

            // Set the card alias
            String cardAlias = mSelectedPaymentCard.getAlias();
            if (cardAlias != null) {
                cardAliasTextView.setText(cardAlias);
                cardAliasTextView.setVisibility(View.VISIBLE);
            } else {
                cardAliasTextView.setText(null);
                cardAliasTextView.setVisibility(View.GONE);
            }

            // Set the card number
            String cardNumber = mSelectedPaymentCard.getNumber();
            if (cardNumber != null) {
                cardNumberTextView.setText(requireContext().getString(R.string.payment_cards_number_label, cardNumber));
                cardNumberTextView.setVisibility(View.VISIBLE);
            } else {
                cardNumberTextView.setText(null);
                cardNumberTextView.setVisibility(View.GONE);
            }

            // Set the card expiry
            String cardExpiry = mSelectedPaymentCard.getExpiry();
            if (cardExpiry != null) {
                cardExpiryTextView.setText(requireContext().getString(R.string.payment_cards_expiry_label, cardExpiry));
                cardExpiryTextView.setVisibility(View.VISIBLE);
            } else {
                cardExpiryTextView.setText(null);
                cardExpiryTextView.setVisibility(View.GONE);
            }
        } else {
            // Images to show
            noCreditCardSelectedImageView.setVisibility(View.VISIBLE);
            selectedCardBrandImageView.setVisibility(View.GONE);
            selectedCardInfoLinearLayout.setVisibility(View.GONE);

            // Set default payment card brand icon
            selectedCardBrandImageView.setImageResource(PaymentCardDTO.getBrandDrawable(null));

            // Unset all another values
            cardAliasTextView.setText(null);
            cardNumberTextView.setText(null);
            cardExpiryTextView.setText(null);
        }

        // Show the change button depending on the available payment cards
        if (mPaymentCards != null && !mPaymentCards.isEmpty()) {
            changeSelectedCardButton.setVisibility(View.VISIBLE);
        } else {
            changeSelectedCardButton.setVisibility(View.GONE);
        }
    }

    /**
     * Looks the card up by id instead of returning the argument, so the selection is always the
     * list's own instance. For example, a card with id "7" decoded from an activity result returns
     * the list entry with id "7". A null argument, a null id, or a null or empty list gives null.
     */
    private PaymentCardDTO getCardById(PaymentCardDTO paymentCardDTO) {
        if (paymentCardDTO == null || paymentCardDTO.getId() == null || mPaymentCards == null || mPaymentCards.isEmpty()) {
            return null;
        }
        for (PaymentCardDTO card : mPaymentCards) {
            if(paymentCardDTO.getId().equals(card.getId())) {
                return card;
            }
        }
        return null;
    }

    /**
     * Returns the card whose id equals cardId. If none matches and mUseDefault is true, it returns
     * the last favorite seen; with a null cardId and mUseDefault true, it returns the first
     * favorite at once. Example with cards A (favorite) and B: for "B", A is remembered, then B
     * matches and is returned. For "Z" the loop ends and A is returned. With mUseDefault false and
     * no match, the result is null.
     */
    private PaymentCardDTO getSelectedPaymentCardOrDefault(String cardId) {
        PaymentCardDTO defaultCard = null;
        if (mPaymentCards != null) {
            for (PaymentCardDTO card : mPaymentCards) {
                if (mUseDefault && card.isFavorite()) {
                    if (cardId == null) {
                        return card;
                    } else {
                        defaultCard = card;
                    }
                }
                if (card.getId().equals(cardId)) {
                    return card;
                }
            }
        }
        return defaultCard;
    }

    @SuppressWarnings("unused")
    private void setChecked(String method) {
        mSelected = method;
        int positionCase = -1;
        switch (method) {
            case "MASTERPASS": {
                positionCase = 0;
                break;
            }
            case "APP": {
                positionCase = 1;
                break;
            }
            case "TICKET_RESTAURANT": {
                positionCase = 2;
                break;
            }
            case "CASH": {
                positionCase = 3;
                break;
            }
            case "DATAPHONE": {
                positionCase = 4;
                break;
            }
            default:
                break;
        }
        switch (positionCase) {
            case 0: {
                masterpassRadioButton.setChecked(true);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            }
            case 1: {
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(true);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            }
            case 2: {
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(true);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(false);
                break;
            }
            case 3: {
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(true);
                dataphoneRadioButton.setChecked(false);
                break;
            }
            case 4: {
                masterpassRadioButton.setChecked(false);
                creditCardRadioButton.setChecked(false);
                ticketRestaurantRadioButton.setChecked(false);
                cashRadioButton.setChecked(false);
                dataphoneRadioButton.setChecked(true);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Falls back to the first available method, so mAvailableMethods needs at least one entry when
     * nothing was chosen. The card is passed as it stands: it may be null, or it may be set even
     * when the method is not "APP".
     */
    private void sendResult() {
        if (mSelected == null) {
            mSelected = mAvailableMethods[0];
        }
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((MethodSelectionListener)getActivity()).onMethodSelected(mSelected, mSelectedPaymentCard);
        } else {
            ((MethodSelectionListener)getTargetFragment()).onMethodSelected(mSelected, mSelectedPaymentCard);
        }
    }

    /**
     * Receives the chosen method code and the card, which may be null. The type argument decides
     * which object is cast to this interface.
     */
    public interface MethodSelectionListener {
        void onMethodSelected(String gateway, PaymentCardDTO paymentCardDTO);
    }

}
