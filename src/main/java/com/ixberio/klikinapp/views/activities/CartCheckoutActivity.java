/*
 * Runs the cart checkout screen as a passive view over CartCheckoutPresenter. newIntent packs the
 * order, payment, config and promotion lists as Gson JSON strings. initPresenter parses them back
 * into the presenter and then calls initConfig, after which the presenter drives the screen
 * through the CartCheckoutView callbacks (totals, delivery, bags, tip, payment method, discounts).
 * User actions go back to the presenter: discount code verification, discount row selection,
 * payment method choice from PaymentMethodDialog, and the final continue button. The last step
 * opens CartPromotionsActivity with request code 1, and this screen finishes with RESULT_OK when
 * that one does.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.constants.PaymentMethod;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.presenters.CartCheckoutPresenter;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.utils.PaymentCardUtils;
import com.ixberio.klikinapp.views.fragments.dialogs.PaymentMethodDialog;
import com.ixberio.klikinapp.views.holders.DiscountOptionListItemViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Acts as the presenter's view, as the listener for the payment method dialog, and as the callback
 * target for each discount row's view holder.
 */
public class CartCheckoutActivity extends BaseActivity implements CartCheckoutView, PaymentMethodDialog.MethodSelectionListener, DiscountOptionListItemViewHolder.Callbacks {
    
    /**
     * Intent extra keys. Each extra holds a JSON string written by newIntent and read back with
     * Gson in initPresenter, so a key must match on both sides.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_DISCOUNT_PROMOTIONS = "extras.discount_promotions";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_N_X_M_PROMOTIONS = "extras.n_x_m_promotions";
    private static final String EXTRA_FIRST_ORDER_PROMOTION = "extras.first_order_promotion";

    /**
     * Filled by initInjector through Dagger. It stays null until that runs, and initPresenter and
     * every click handler depend on it.
     */
    @Inject
    CartCheckoutPresenter mPresenter;

    @BindView(R.id.cart_details_subtotal_label_text_view)
    TextView mCartDetailsSubtotalLabelTextView;

    @BindView(R.id.cart_details_subtotal_text_view)
    TextView mCartDetailsSubtotalTextView;

    @BindView(R.id.cart_details_delivery_label_text_view)
    TextView mCartDetailsDeliveryLabelTextView;

    @BindView(R.id.cart_details_delivery_text_view)
    TextView mCartDetailsDeliveryTextView;

    @BindView(R.id.cart_details_free_delivery_message_text_view)
    TextView mCartDetailsFreeDeliveryMessageTextView;

    @BindView(R.id.cart_details_shopping_bags_count_label_text_view)
    TextView mShoppingBagsCountTextView;

    @BindView(R.id.cart_details_shopping_bags_amount_text_view)
    TextView mShoppingBagsAmountTextView;

    @BindView(R.id.tip_edit_text)
    EditText mTipEditText;

    @BindView(R.id.tip_label_text_view)
    TextView mTipLabelTextView;

    @BindView(R.id.tip_currency_label_text_view)
    TextView mTipCurrencyLabelTextView;

    @BindView(R.id.order_comments_edit_text)
    EditText orderCommentsEditText;

    @BindView(R.id.payment_method_layout)
    ViewGroup mPaymentMethodLayout;

    @BindView(R.id.payment_method_text_view)
    TextView mPaymentMethodTextView;

    @BindView(R.id.cart_discount_label_text_view)
    TextView mCartDiscountLabelTextView;

    @BindView(R.id.cart_discounts_disclaimer_label_text_view)
    TextView mCartDiscountDisclaimerLabelTextView;

    @BindView(R.id.cart_discounts_radio_group)
    RadioGroup mCartDiscountsRadioGroup;

    @BindView(R.id.cart_promotional_code_text_input_layout)
    TextInputLayout mCartPromotionalCodeTextInputLayout;

    @BindView(R.id.cart_promotional_code_label_text_view)
    TextView mCartPromotionalCodeLabelTextView;

    @BindView(R.id.cart_promotional_code_edit_text)
    EditText mCartPromotionalCodeEditText;

    @BindView(R.id.cart_price_text_view)
    TextView mCartPriceTextView;

    @BindView(R.id.verify_discount_code_button)
    Button mVerifyDiscountCodeButton;

    @BindView(R.id.verify_discount_progress_bar)
    ProgressBar mVerifyDiscountProgressBar;

    /**
     * Lists restored from the intent extras in initPresenter and handed to the presenter. They
     * stay null if the order extra is missing or if the extra itself is null.
     */
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * Maps each promotion id to the discount row most recently added for it. addDiscount uses it
     * to replace an older row that covers the same promotion instead of showing both.
     */
    private Map<String, View> discountIdMap = new HashMap<>();

    /**
     * Builds the intent that opens this screen.
     *
     * @param context context
     */
    public static Intent newIntent(Context context, OrderDTO order,
                                   PaymentDTO payment,
                                   OrderConfigDTO orderConfig,
                                   List<PromotionDTO> promotionDiscounts,
                                   List<PromotionDTO> giftPromotions,
                                   List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions,
                                   List<PromotionDTO> nxMPromotions,
                                   PromotionDTO firstOrderPromotion
    ) {
        // Every argument is stored as a JSON string rather than a Parcelable. A null argument is
        // written as "null" and comes back as null. The lists are restored with a TypeToken
        // because their generic element type is lost in JSON.
        Intent intent = new Intent(context, CartCheckoutActivity.class);
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(orderConfig));
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_DISCOUNT_PROMOTIONS, new Gson().toJson(promotionDiscounts));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_N_X_M_PROMOTIONS, new Gson().toJson(nxMPromotions));
        intent.putExtra(EXTRA_FIRST_ORDER_PROMOTION, new Gson().toJson(firstOrderPromotion));
        return intent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // setIntent replaces the stored intent, so any later getIntent call reads the extras of
        // the newest launch and not the first one.
        super.onNewIntent(intent);
        // Update intent passed on creation
        setIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one showPromotionsScreen uses. On success this screen also returns
        // RESULT_OK and closes, so the completed flow unwinds to its caller. Any other result is
        // left to the base class.
        if (RESULT_OK == resultCode && 1 == requestCode) {
            // Propagate the successful result
            setResult(RESULT_OK);
            finish();
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    void initUi() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view id in it.
        setContentView(R.layout.activity_cart_checkout);
        ButterKnife.bind(this);
        mCartPromotionalCodeEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
                // Any edit clears a verification error left by showDiscountCodeVerificationError,
                // so the message never stays under text it no longer describes.
                if (mCartPromotionalCodeTextInputLayout.isErrorEnabled()) {
                    mCartPromotionalCodeTextInputLayout.setErrorEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String currentEditTextContent = editable.toString();
                // Forces codes to upper case. setText fires this watcher again, but that second
                // pass sees text already equal to its upper case and stops, so the loop ends. The
                // saved selection is put back because setText would otherwise move the cursor.
                // Example: typing "abc" becomes "ABC" with the cursor still after the third
                // letter.
                if (!currentEditTextContent.equals(currentEditTextContent.toUpperCase())) {
                    int selectionStart = mCartPromotionalCodeEditText.getSelectionStart();
                    int selectionEnd = mCartPromotionalCodeEditText.getSelectionEnd();
                    mCartPromotionalCodeEditText.setText(currentEditTextContent.toUpperCase());
                    mCartPromotionalCodeEditText.setSelection(selectionStart, selectionEnd);
                }
                // The verify button is enabled only while the field holds text.
                // hideDiscountCodeVerificationProgress applies the same rule.
                mVerifyDiscountCodeButton.setEnabled(!mCartPromotionalCodeEditText.getText().toString().isEmpty());
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int count, int after) {

            }
        });
        // The keyboard Done action runs the same verification as the button. Returning false
        // leaves the action unconsumed, so the default IME handling still runs.
        mCartPromotionalCodeEditText.setOnEditorActionListener((view, actionId, event) -> {
            if (EditorInfo.IME_ACTION_DONE == actionId) {
                verifyDiscountCode(mCartPromotionalCodeEditText.getText().toString());
            }
            return false;
        });
    }

    @Override
    void initPresenter() {
        // The view is attached and onCreate is called before any setter below, so the presenter
        // can call back into this screen during setup.
        mPresenter.attachView(this);
        mPresenter.onCreate();

        // getStringExtra returns null for a missing extra, and Gson turns a null string into a
        // null object. Without an order, nothing is handed to the presenter and initConfig is
        // never called.
        OrderDTO order = new Gson().fromJson(getIntent().getStringExtra(EXTRA_ORDER), OrderDTO.class);
        if (order != null) {
            // The order config is given to the presenter before the order itself, and every setter
            // runs before initConfig below.
            OrderConfigDTO orderConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
            mPresenter.setOrderConfig(orderConfig);
            mPresenter.setOrder(order);
            mDiscountPromotions = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_DISCOUNT_PROMOTIONS),
                            new TypeToken<List<PromotionDTO>>(){}.getType()
                    );
            mGiftPromotions = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_GIFT_PROMOTIONS),
                            new TypeToken<List<PromotionDTO>>(){}.getType()
                    );
            mRewardPromotions = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS),
                            new TypeToken<List<PromotionDTO>>(){}.getType()
                    );
            mRegularPromotions = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS),
                            new TypeToken<List<PromotionDTO>>(){}.getType()
                    );
            mNxMPromotions = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_N_X_M_PROMOTIONS),
                            new TypeToken<List<PromotionDTO>>(){}.getType()
                    );
            // The first order promotion is a single object rather than a list, so it is parsed
            // with the class instead of a TypeToken.
            mFirstOrderPromotion = new Gson().
                    fromJson(
                            getIntent().getStringExtra(EXTRA_FIRST_ORDER_PROMOTION),
                            PromotionDTO.class
                    );
            mPresenter.setDiscountPromotions(mDiscountPromotions);
            mPresenter.setGiftPromotions(mGiftPromotions);
            mPresenter.setRewardPromotions(mRewardPromotions);
            mPresenter.setRegularPromotions(mRegularPromotions);
            mPresenter.setNxMPromotions(mNxMPromotions);
            mPresenter.setFirstOrderPromotion(mFirstOrderPromotion);

            PaymentDTO payment = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
            mPresenter.setPayment(payment);
            // The presenter gets the tip EditText itself, not a value, so it reads the tip from
            // the field directly.
            mPresenter.setTipView(mTipEditText);

            // Initiate screen config
            mPresenter.initConfig();
        }

    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();
        // Builds the activity component on top of the application's shared app component and
        // injects mPresenter into this activity.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    CartCheckoutPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void setDeliveryFees(float deliveryFees, String currency) {
        // Both the label and the value are made visible here because hideDeliveryFees hides them
        // together.
        mCartDetailsDeliveryLabelTextView.setVisibility(View.VISIBLE);
        mCartDetailsDeliveryTextView.setVisibility(View.VISIBLE);
        // Currency.format renders the amount, and the set_price template then wraps that text.
        mCartDetailsDeliveryTextView.setText(String.format(getString(R.string.set_price), Currency.format(currency, deliveryFees)));
    }

    @Override
    public void hideDeliveryFees() {
        mCartDetailsDeliveryLabelTextView.setVisibility(View.GONE);
        mCartDetailsDeliveryTextView.setVisibility(View.GONE);
    }

    @Override
    public void showFreeDelivery(float minimum, String currency) {
        // Only a show path exists here. Once made visible, this message stays up for the rest of
        // the screen's life as far as this class goes.
        mCartDetailsFreeDeliveryMessageTextView.setVisibility(View.VISIBLE);
        mCartDetailsFreeDeliveryMessageTextView.setText(getString(R.string.cart_free_delivery_fees, Currency.format(currency, minimum)));
    }

    @Override
    public void updateShoppingBags(long count, long price, String currency) {
        // Both values must be positive to show the row. Example: count 2 with price 0 falls
        // through to the else branch, which hides both views and clears their text.
        if (count > 0 && price > 0) {
            mShoppingBagsCountTextView.setVisibility(View.VISIBLE);
            mShoppingBagsAmountTextView.setVisibility(View.VISIBLE);
            // Passes the long count as the format argument of the cart_shopping_bags_count string.
            mShoppingBagsCountTextView.setText(getResources().getString(R.string.cart_shopping_bags_count, count));
            mShoppingBagsAmountTextView.setText(Currency.format(currency, price));
        }
        else {
            mShoppingBagsCountTextView.setVisibility(View.GONE);
            mShoppingBagsAmountTextView.setVisibility(View.GONE);
            mShoppingBagsCountTextView.setText(null);
            mShoppingBagsAmountTextView.setText(null);
        }
    }

    @Override
    public void updateTotal(float total, String currency) {
        mCartPriceTextView.setText(String.format(getString(R.string.set_price), Currency.format(currency, total)));

    }

    @Override
    public void updateSubtotal(float subtotal, String currency) {
        mCartDetailsSubtotalTextView.setText(String.format(getString(R.string.set_price), Currency.format(currency, subtotal)));
    }

    @Override
    public void updateTipPrice(float tip, String currency) {
    }

    @Override
    public void showTipLayout(String currency) {
        // The currency code is shown as plain text in a label next to the tip field.
        mTipLabelTextView.setVisibility(View.VISIBLE);
        mTipEditText.setVisibility(View.VISIBLE);
        mTipCurrencyLabelTextView.setVisibility(View.VISIBLE);
        mTipCurrencyLabelTextView.setText(currency);
    }

    @Override
    public void hideTipLayout() {
        mTipLabelTextView.setVisibility(View.GONE);
        mTipEditText.setVisibility(View.GONE);
        mTipCurrencyLabelTextView.setVisibility(View.GONE);
    }

    @Override
    public void setPaymentMethod(String method, PaymentCardDTO paymentCard) {
        // The "APP" method is the only one shown with a saved card's alias and number. "APP" with
        // a null card, and every other method, falls back to the localized method name from
        // PaymentMethod.
        if ("APP".equals(method) && null != paymentCard) {
            mPaymentMethodTextView.setText(
                    getString(
                            R.string.payment_method,
                            getString(
                                    R.string.payment_cards_alias_and_ending_label,
                                    paymentCard.getAlias(),
                                    paymentCard.getNumber()
                            )
                    )
            );
        }
        else {
            mPaymentMethodTextView.setText(
                    String.format(
                            getString(R.string.payment_method),
                            new PaymentMethod(method).getLocaleValue(this)
                    )
            );
        }
    }

    @OnClick(R.id.payment_method_layout)
    public void changePaymentMethod() {
        // Tapping the payment row only asks the presenter for options, passing false. The dialog
        // itself opens later from showPaymentMethodOptions.
        mPresenter.getPaymentMethodOptions(false);
    }

    @Override
    public void showPaymentMethod(boolean show) {
        // GONE also frees the row's layout space, not only its pixels.
        mPaymentMethodLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void enableDiscountCodes() {
        // Shows the section label and disclaimer together with the code entry, because the same
        // header also sits over the discount list.
        mCartDiscountLabelTextView.setVisibility(View.VISIBLE);
        mCartDiscountDisclaimerLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionalCodeLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.VISIBLE);
        mCartPromotionalCodeEditText.setVisibility(View.VISIBLE);
        mVerifyDiscountCodeButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void disableDiscountCodes() {
        mCartPromotionalCodeLabelTextView.setVisibility(View.GONE);
        mCartPromotionalCodeTextInputLayout.setVisibility(View.GONE);
        mCartPromotionalCodeEditText.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setVisibility(View.GONE);
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
        // The section label and disclaimer are shared with the discount radio list, so they are
        // hidden only when that list is already hidden too.
        if (View.GONE == mCartDiscountsRadioGroup.getVisibility()) {
            mCartDiscountLabelTextView.setVisibility(View.GONE);
            mCartDiscountDisclaimerLabelTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPaymentMethodOptions(PaymentConfigDTO paymentConfig,
                                         String[] methods,
                                         String selectedMethod,
                                         PaymentCardDTO selectedPaymentCard,
                                         Boolean editSelectedCard) {
        // Saved cards are loaded only when "APP" is among the methods and the payment config
        // allows cards. The load is asynchronous and the dialog opens in its callback. It reads
        // the customer id from the session, which must hold a customer at this point. Otherwise
        // the dialog opens at once with no cards and no selected card.
        if (isCardAvailablePaymentMethod(methods) && PaymentCardUtils.arePaymentCardsAvailable(paymentConfig)) {
            mPresenter.getPaymentCards(
                    IxberioSession.getInstance().getCustomer().getId(),
                    paymentCards -> showPaymentMethodSelectionDialog(
                            paymentConfig,
                            methods,
                            selectedMethod,
                            paymentCards,
                            selectedPaymentCard,
                            editSelectedCard
                    )
            );
        }
        else {
            showPaymentMethodSelectionDialog(
                    paymentConfig,
                    methods,
                    selectedMethod,
                    null,
                    null,
                    editSelectedCard
            );
        }
    }

    private void showPaymentMethodSelectionDialog(PaymentConfigDTO paymentConfig,
                                                  String[] methods,
                                                  String selectedMethod,
                                                  List<PaymentCardDTO> paymentCards,
                                                  PaymentCardDTO selectedPaymentCard,
                                                  Boolean editSelectedCard) {
        FragmentManager fm = getSupportFragmentManager();
        // The dialog receives only the selected card's id, or null when there is none, and reports
        // the choice back through onMethodSelected.
        PaymentMethodDialog dialog = PaymentMethodDialog.newInstance(
                paymentConfig,
                PaymentMethodDialog.PARENT_TYPE_ACTIVITY,
                methods,
                selectedMethod,
                paymentCards,
                (null != selectedPaymentCard ? selectedPaymentCard.getId() : null),
                editSelectedCard
        );
        // Shown with a null tag, so repeated calls each add a new dialog rather than reusing one.
        dialog.show(fm, null);
    }

    /**
     * Requires a non-null array. An empty array returns false. The loop does not stop at the first
     * match, but the result is the same.
     */
    private boolean isCardAvailablePaymentMethod(String[] methods) {
        boolean cardAvailable = false;
        for (String method : methods) {
            if ("APP".equals(method)) {
                cardAvailable = true;
            }
        }
        return cardAvailable;
    }

    @Override
    public void addDiscount(OrderDiscountDTO discount) {
        // Only add for a percentage in (0, 100] or a non-negative amount
        if (null != discount && (
                (discount.getDiscountPercentage() > 0 && discount.getDiscountPercentage() <= 100)
                || (discount.getDiscountAmount() >= 0)
        )) {
            // A valid discount makes the whole discount section visible, including the code field,
            // even if disableDiscountCodes hid it earlier.
            mCartDiscountLabelTextView.setVisibility(View.VISIBLE);
            mCartDiscountDisclaimerLabelTextView.setVisibility(View.VISIBLE);
            mCartDiscountsRadioGroup.setVisibility(View.VISIBLE);
            mCartPromotionalCodeLabelTextView.setVisibility(View.VISIBLE);
            mCartPromotionalCodeEditText.setVisibility(View.VISIBLE);

            // Inflated with the radio group as parent for layout params but without attaching it,
            // so addView below attaches it exactly once.
            View discountView = getLayoutInflater().inflate(R.layout.adapter_discount_option_list_item, mCartDiscountsRadioGroup, false);

            mCartDiscountsRadioGroup.addView(discountView);
            // The holder is not kept. It binds the row to the discount and reports selection
            // changes back through onDiscountSelected and onDiscountUnselected.
            new DiscountOptionListItemViewHolder(this, discountView, mCartDiscountsRadioGroup, discount, this);

            // A discount without promotion ids is always added as a new row and never replaces
            // one. Example: a row for ids [p1] is followed by one for [p1, p2]. The first row is
            // removed, and both p1 and p2 now point to the new row.
            if (null != discount.getPromotionIds() && !discount.getPromotionIds().isEmpty()) {
                for (String promotionId : discount.getPromotionIds()) {
                    // View already present for promotion
                    View previousView = discountIdMap.get(promotionId);
                    if (null != previousView && previousView != discountView) {
                        mCartDiscountsRadioGroup.removeView(previousView);
                    }
                    // Update
                    discountIdMap.put(promotionId, discountView);
                }
            }
        }
    }

    @Override
    public void hideDiscount() {
        // Resets the whole discount section. It hides every part, empties the code field (which
        // also disables the button through the watcher), and removes all discount rows.
        mCartDiscountLabelTextView.setVisibility(View.GONE);
        mCartDiscountDisclaimerLabelTextView.setVisibility(View.GONE);
        mCartDiscountsRadioGroup.setVisibility(View.GONE);
        mCartPromotionalCodeLabelTextView.setVisibility(View.GONE);
        mCartPromotionalCodeEditText.setVisibility(View.GONE);
        mCartPromotionalCodeEditText.setText("");
        mCartDiscountsRadioGroup.removeAllViews();
        mVerifyDiscountCodeButton.setVisibility(View.GONE);
        mVerifyDiscountCodeButton.setEnabled(false);
        mVerifyDiscountProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onMethodSelected(String method, PaymentCardDTO paymentCard) {
        // The dialog's choice goes to the presenter, which decides what to show through
        // setPaymentMethod.
        mPresenter.updatePaymentMethod(method, paymentCard);
    }

    @Override
    public void showMinimumPriceDialog(int price, String currency) {

        // The string resource carries HTML markup, so it is parsed with Html.fromHtml after the
        // formatted price is put in. The OK button has no listener and only closes the dialog.
        AlertDialog minimumPriceDialog = new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(String.format(getString(R.string.remember_minimum_price_for_delivery), Currency.format(currency, price))))
                .setPositiveButton(android.R.string.ok, null)
                .create();
        minimumPriceDialog.show();
    }

    @Override
    public void showPromotionsScreen(OrderDTO order,
                                     PaymentDTO payment,
                                     OrderConfigDTO orderConfig,
                                     PaymentConfigDTO paymentConfig,
                                     PointsConfigDTO pointsConfig,
                                     BalanceDTO balance,
                                     List<PromotionDTO> giftPromotions,
                                     List<PromotionDTO> rewardPromotions,
                                     List<PromotionDTO> regularPromotions,
                                     long subtotal,
                                     long total,
                                     long tip,
                                     long finalDiscount,
                                     long discount,
                                     String paymentMethod,
                                     PaymentCardDTO paymentCard) {
        // Request code 1 ties this launch to the RESULT_OK branch in onActivityResult.
        startActivityForResult(
                CartPromotionsActivity.newIntent(
                        this,
                        order,
                        payment,
                        orderConfig,
                        paymentConfig,
                        pointsConfig,
                        balance,
                        giftPromotions,
                        rewardPromotions,
                        regularPromotions,
                        subtotal,
                        total,
                        tip,
                        finalDiscount,
                        discount,
                        paymentMethod,
                        paymentCard),
                1
        );
    }

    @OnClick(R.id.verify_discount_code_button)
    public void onVerifyDiscountCodeButtonClicked() {
        verifyDiscountCode(mCartPromotionalCodeEditText.getText().toString());
    }

    private void verifyDiscountCode(String code) {
        // The keyboard is hidden through the focused view's window token. When nothing has focus
        // there is no token, so this step is skipped.
        View view = getCurrentFocus();
        if (null != view) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // Null or empty codes are dropped here, so the presenter only ever verifies non-empty
        // text. Both the button and the Done action reach this check.
        if (null != code && !code.isEmpty()) {
            mPresenter.verifyDiscountCode(code);
        }
    }

    @OnClick(R.id.order_check_promotions_and_pay_button)
    public void onCheckPromotionsAndPayButtonClicked()  {
        // The comments text is read only at this moment and passed to the presenter together with
        // the request to continue.
        String orderComments = orderCommentsEditText.getText().toString();
        mPresenter.continueOrderFlow(orderComments);
    }

    @Override
    public void onDiscountSelected(OrderDiscountDTO discount) {
        // Forwarded from a discount row's view holder when its option is checked.
        mPresenter.selectDiscount(discount);
    }

    @Override
    public void onDiscountUnselected(OrderDiscountDTO discount) {
        // Forwarded from a discount row's view holder when its option is unchecked.
        mPresenter.unSelectDiscount(discount);
    }

    @Override
    public void showDiscountCodeVerificationProgress() {
        // INVISIBLE keeps the button's space, so the progress bar takes its place without moving
        // the layout. The button is also disabled so a second tap cannot start another check.
        mVerifyDiscountCodeButton.setVisibility(View.INVISIBLE);
        mVerifyDiscountCodeButton.setEnabled(false);
        mVerifyDiscountProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideDiscountCodeVerificationProgress() {
        mVerifyDiscountCodeButton.setVisibility(View.VISIBLE);
        // Re-enabled under the same non-empty rule as the text watcher. The progress bar is made
        // INVISIBLE here, not GONE.
        mVerifyDiscountCodeButton.setEnabled(!mCartPromotionalCodeEditText.getText().toString().isEmpty());
        mVerifyDiscountProgressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showDiscountCodeVerificationError(String error) {
        // A null or empty message from the presenter falls back to the default discount code error
        // text.
        mCartPromotionalCodeTextInputLayout.setError(
                (null == error || error.isEmpty() ? getString(R.string.discount_code_default_error_message) : error)
        );
    }

    @Override
    public void clearDiscountCode() {
        // Clearing the text fires the watcher. That removes any shown error and disables the
        // verify button, since the field is now empty.
        mCartPromotionalCodeEditText.setText(null);
    }

    @Override
    public void setOrderComments(String comments) {
        // Writes the presenter's stored comments back into the field that
        // onCheckPromotionsAndPayButtonClicked reads.
        orderCommentsEditText.setText(comments);
    }
}
