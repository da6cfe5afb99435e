/*
 * Checkout screen where the user picks promotions, gifts and rewards, chooses how many kliks to
 * spend, and starts payment. newIntent flattens the order, payment, configs, balance and promotion
 * lists into JSON string extras, and initPresenter reads them back under the same keys and hands
 * each value to the injected presenter. The presenter then drives the screen through the
 * CartPromotionsView methods, which show, hide and rebuild the sections and the pay button.
 * Payment and confirmation screens are started with request code 1, and a RESULT_OK coming back on
 * that code finishes this screen with RESULT_OK too. A view intent whose URI path starts with the
 * masterpass prefix is sent to the presenter on every resume.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerActivitiesComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.mvp.presenters.CartPromotionsPresenter;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.views.fragments.dialogs.OrderSlotSelectionDialog;
import com.ixberio.klikinapp.views.holders.PromotionOptionListItemViewHolder;
import com.ixberio.klikinapp.views.holders.RewardCheckListItemViewHolder;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class CartPromotionsActivity extends BaseActivity implements CartPromotionsView,
        OrderSlotSelectionDialog.SlotSelectionListener {

    /**
     * Extra keys shared by newIntent and initPresenter; a value is read back only under the exact
     * key it was written with, so both sides must change together.
     */
    private static final String EXTRA_ORDER = "extras.order";
    private static final String EXTRA_PAYMENT = "extras.payment";
    private static final String EXTRA_CONFIG = "extras.config";
    private static final String EXTRA_PAYMENT_CONFIG = "extras.payment_config";
    private static final String EXTRA_POINTS_CONFIG = "extras.points_config";
    private static final String EXTRA_BALANCE = "extras.balance";
    private static final String EXTRA_GIFT_PROMOTIONS = "extras.gift_promotions";
    private static final String EXTRA_REWARD_PROMOTIONS = "extras.reward_promotions";
    private static final String EXTRA_REGULAR_PROMOTIONS = "extras.regular_promotions";
    private static final String EXTRA_SUBTOTAL = "extras.subtotal";
    private static final String EXTRA_TOTAL = "extras.total";
    private static final String EXTRA_TIP = "extras.tip";
    private static final String EXTRA_FINAL_DISCOUNT = "extras.final_discount";
    private static final String EXTRA_DISCOUNT = "extras.discount";
    private static final String EXTRA_PAYMENT_METHOD = "extras.payment_method";
    private static final String EXTRA_PAYMENT_CARD = "extras.payment_card";

    /**
     * Matched with startsWith against the path of the incoming view URI in onResume, so any deeper
     * path under this prefix also matches.
     */
    private static final String PATH_MASTERPASS = "/masterpass";

    /**
     * All bound views stay null until ButterKnife.bind runs in initUi, so no view method may be
     * called before that.
     */
    @BindView(R.id.cart_promotions_rewards_linear_layout)
    protected LinearLayout mCartPromotionsRewardsLinearLayout;
    @BindView(R.id.cart_regular_promotions_radio_group)
    protected RadioGroup mCartRegularPromotionsRadioGroup;
    @BindView(R.id.cart_gift_promotions_radio_group)
    protected RadioGroup mCartGiftPromotionsRadioGroup;

    @BindView(R.id.cart_promotions_kliks_label_text_view)
    protected TextView mCartPromotionsKliksLabelTextView;
    @BindView(R.id.cart_promotions_total_kliks_text_view)
    protected TextView mCartPromotionsTotalKliksTextView;
    @BindView(R.id.cart_promotions_seekbar)
    protected SeekBar mCartPromotionsSeekBar;
    @BindView(R.id.cart_promotions_kliks_value_text_view)
    protected TextView mCartPromotionsKliksValueTextView;
    @BindView(R.id.cart_promotions_kliks_text_view)
    protected TextView mCartPromotionsKliksTextView;

    @BindView(R.id.cart_promotions_separator_view)
    protected View mCartPromotionsSeparatorView;
    @BindView(R.id.cart_promotions_label_text_view)
    protected TextView mCartPromotionsLabelTextView;
    /**
     * Declared as a plain View because only its visibility is read and set, by the gift and
     * separator logic.
     */
    @BindView(R.id.cart_promotions_gifts_label_text_view)
    protected View mCartPromotionsGiftsLabelTextView;

    @BindView(R.id.cart_price_text_view)
    protected TextView mCartPriceTextView;

    @BindView(R.id.check_promotions_and_pay_button)
    protected Button payButton;

    @BindView(R.id.payment_method_layout)
    protected ViewGroup mPaymentMethodLayout;

    @BindView(R.id.masterpass_image_view)
    protected ImageView mMasterpassImageView;
    @BindView(R.id.individual_payment_method_image_view)
    protected ImageView mIndividualPaymentMethodImageView;
    @BindView(R.id.individual_payment_method_text_view)
    protected TextView mIndividualPaymentMethodTextView;
    @BindView(R.id.individual_payment_method_label_text_view)
    protected TextView mIndividualPaymentMethodLabelTextView;

    /**
     * Holds one holder per reward row currently on screen; showRewards replaces the list, so only
     * the latest rows receive remaining-kliks updates.
     */
    private List<RewardCheckListItemViewHolder> mRewardViewHolders = new ArrayList<>();

    @Inject
    protected CartPromotionsPresenter mPresenter;

    /**
     * Complex objects and lists are stored as Gson JSON strings and the amounts as long extras;
     * Gson writes a null argument as the text "null", which initPresenter turns back into null.
     */
    public static Intent newIntent(Context context, OrderDTO order, PaymentDTO payment, OrderConfigDTO config,
                                   PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig, BalanceDTO balance,
                                   List<PromotionDTO> giftPromotions, List<PromotionDTO> rewardPromotions,
                                   List<PromotionDTO> regularPromotions, long subtotal, long total, long tip,
                                   long finalDiscount, long discount, String paymentMethod, PaymentCardDTO paymentCard) {
        Intent intent = new Intent(context, CartPromotionsActivity.class);
        intent.putExtra(EXTRA_ORDER, new Gson().toJson(order));
        intent.putExtra(EXTRA_PAYMENT, new Gson().toJson(payment));
        intent.putExtra(EXTRA_CONFIG, new Gson().toJson(config));
        intent.putExtra(EXTRA_PAYMENT_CONFIG, new Gson().toJson(paymentConfig));
        intent.putExtra(EXTRA_POINTS_CONFIG, new Gson().toJson(pointsConfig));
        intent.putExtra(EXTRA_BALANCE, new Gson().toJson(balance));
        intent.putExtra(EXTRA_GIFT_PROMOTIONS, new Gson().toJson(giftPromotions));
        intent.putExtra(EXTRA_REWARD_PROMOTIONS, new Gson().toJson(rewardPromotions));
        intent.putExtra(EXTRA_REGULAR_PROMOTIONS, new Gson().toJson(regularPromotions));
        intent.putExtra(EXTRA_SUBTOTAL, subtotal);
        intent.putExtra(EXTRA_TOTAL, total);
        intent.putExtra(EXTRA_TIP, tip);
        intent.putExtra(EXTRA_FINAL_DISCOUNT, finalDiscount);
        intent.putExtra(EXTRA_DISCOUNT, discount);
        intent.putExtra(EXTRA_PAYMENT_METHOD, paymentMethod);
        intent.putExtra(EXTRA_PAYMENT_CARD, new Gson().toJson(paymentCard));
        return intent;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Replacing the stored intent lets onResume, which runs after this, read the new URI
        // instead of the one that first opened the screen.
        setIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();

        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();

        // Runs on every resume, so the presenter receives the masterpass return URI each time the
        // screen comes back while that intent is still the current one.
        if (action != null && action.equals(Intent.ACTION_VIEW)
                && data != null && data.getPath().startsWith(PATH_MASTERPASS)) {
            mPresenter.showMasterpassEndPayment(data);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the only one this screen uses, for every screen it launches; a non-OK
        // result, such as the user backing out, keeps this screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {
            end();
        }
    }

    @Override
    void initUi() {
        // The layout must be set before binding, because ButterKnife looks the annotated views up
        // in it.
        setContentView(R.layout.activity_cart_promotions);
        ButterKnife.bind(this);
    }

    @Override
    void initPresenter() {
        // Needs initInjector to have run first, since mPresenter is null until Dagger injects it.
        mPresenter.attachView(this);

        Intent intent = getIntent();
        OrderDTO order = new Gson().fromJson(intent.getStringExtra(EXTRA_ORDER), OrderDTO.class);
        PaymentDTO payment = new Gson().fromJson(intent.getStringExtra(EXTRA_PAYMENT), PaymentDTO.class);
        OrderConfigDTO config = new Gson().fromJson(intent.getStringExtra(EXTRA_CONFIG), OrderConfigDTO.class);
        PaymentConfigDTO paymentConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PAYMENT_CONFIG), PaymentConfigDTO.class);
        PointsConfigDTO pointsConfig = new Gson().fromJson(getIntent().getStringExtra(EXTRA_POINTS_CONFIG), PointsConfigDTO.class);
        BalanceDTO balance = new Gson().fromJson(getIntent().getStringExtra(EXTRA_BALANCE), BalanceDTO.class);
        // The lists need a TypeToken because Gson cannot recover the PromotionDTO element type
        // from List.class alone.
        List<PromotionDTO> giftPromotions = new Gson().fromJson(
                intent.getStringExtra(EXTRA_GIFT_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType()
        );
        List<PromotionDTO> rewardPromotions = new Gson().fromJson(
                getIntent().getStringExtra(EXTRA_REWARD_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType()
        );
        List<PromotionDTO> regularPromotions = new Gson().fromJson(getIntent().getStringExtra(EXTRA_REGULAR_PROMOTIONS),
                new TypeToken<List<PromotionDTO>>() {
                }.getType()
        );
        // A missing long extra reads as 0 here, so an intent not built by newIntent yields zero
        // amounts instead of failing.
        long subtotal = intent.getLongExtra(EXTRA_SUBTOTAL, 0);
        long total = intent.getLongExtra(EXTRA_TOTAL, 0);
        long tip = intent.getLongExtra(EXTRA_TIP, 0);
        long finalDiscount = intent.getLongExtra(EXTRA_FINAL_DISCOUNT, 0);
        long discount = intent.getLongExtra(EXTRA_DISCOUNT, 0);
        String paymentMethod = intent.getStringExtra(EXTRA_PAYMENT_METHOD);
        PaymentCardDTO paymentCard = new Gson().fromJson(intent.getStringExtra(EXTRA_PAYMENT_CARD), PaymentCardDTO.class);

        mPresenter.setOrder(order);
        mPresenter.setPayment(payment);
        mPresenter.setOrderConfig(config);
        mPresenter.setPaymentConfig(paymentConfig);
        mPresenter.setPointsConfig(pointsConfig);
        mPresenter.setBalance(balance);
        mPresenter.setGiftPromotions(giftPromotions);
        mPresenter.setRewardPromotions(rewardPromotions);
        mPresenter.setRegularPromotions(regularPromotions);
        mPresenter.setSubtotal(subtotal);
        mPresenter.setTotal(total);
        mPresenter.setTip(tip);
        mPresenter.setFinalDiscount(finalDiscount);
        mPresenter.setDiscountAmount(discount);
        mPresenter.setPaymentMethod(paymentMethod);
        mPresenter.setPaymentCard(paymentCard);

        // Uses the bound seek bar, so it also relies on initUi having bound the views before this
        // method runs.
        mPresenter.configurePoints(mCartPromotionsSeekBar);
    }

    @Override
    void initInjector() {
        IxberioApplication application = (IxberioApplication) getApplication();

        // Builds an activity-scoped component on top of the application component and fills the
        // @Inject fields of this activity, including mPresenter.
        DaggerActivitiesComponent.builder()
                .activityModule(new ActivityModule(this))
                .appComponent(application.getAppComponent())
                .build()
                .inject(this);
    }

    @Override
    CartPromotionsPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void showChangeKliksLayout() {
        // The kliks label and total are shared with the rewards section, so showing them here
        // leaves them visible for rewards as well.
        mCartPromotionsKliksLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionsTotalKliksTextView.setVisibility(View.VISIBLE);
        mCartPromotionsSeekBar.setVisibility(View.VISIBLE);
        mCartPromotionsKliksValueTextView.setVisibility(View.VISIBLE);
        mCartPromotionsKliksTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideChangeKliksLayout() {
        mCartPromotionsSeekBar.setVisibility(View.GONE);
        mCartPromotionsKliksValueTextView.setVisibility(View.GONE);
        mCartPromotionsKliksTextView.setVisibility(View.GONE);
        // The label and total stay visible while the rewards list is still shown; hideRewards
        // makes the mirror check on the seek bar, so they disappear only when both sections are
        // gone.
        if (mCartPromotionsRewardsLinearLayout.getVisibility() == View.GONE) {
            mCartPromotionsKliksLabelTextView.setVisibility(View.GONE);
            mCartPromotionsTotalKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showKliks(long kliks) {
        // The number of kliks is filled into the details_kliks resource's format arguments.
        mCartPromotionsTotalKliksTextView.setText(getString(R.string.details_kliks, kliks));
    }

    @Override
    public void updateKliksPrice(long kliksValue, String currency) {
        // The cart_equals resource is used as a format pattern around the amount formatted for the
        // given currency.
        mCartPromotionsKliksValueTextView.setText(
                String.format(getString(R.string.cart_equals), Currency.format(currency, kliksValue))
        );
    }

    @Override
    public void updateKliksUsed(long kliks) {
        mCartPromotionsKliksTextView.setText(String.valueOf(kliks));
    }

    @Override
    public void showRemainingKliks(long remainingKliks) {
        // The list is empty until showRewards adds rows, so before that this call does nothing.
        if (mRewardViewHolders != null && !mRewardViewHolders.isEmpty()) {
            // Pushes the new remaining kliks to every reward row so each holder can run checkCost
            // against it.
            Stream.of(mRewardViewHolders)
                    .forEach(holder -> holder.checkCost(remainingKliks));
        }
    }

    @Override
    public void showRewards(List<PromotionDTO> rewardList) {
        // Rows are rebuilt from scratch on each call; clearing the list and the layout first keeps
        // old holders from lingering or getting updates.
        mRewardViewHolders = new ArrayList<>();
        mCartPromotionsRewardsLinearLayout.removeAllViews();
        // An empty or null list hides the section, and whether the shared kliks label also hides
        // depends on the seek bar's visibility.
        if (rewardList == null || rewardList.isEmpty()) {
            hideRewards();
            return;
        }

        mCartPromotionsKliksLabelTextView.setVisibility(View.VISIBLE);
        mCartPromotionsTotalKliksTextView.setVisibility(View.VISIBLE);
        mCartPromotionsRewardsLinearLayout.setVisibility(View.VISIBLE);
        for (PromotionDTO promotion : rewardList) {
            // Inflated with attachToRoot false so the layout parameters come from the parent, then
            // added by hand after the holder is set up.
            View view = getLayoutInflater().inflate(R.layout.adapter_reward_check_list_item, mCartPromotionsRewardsLinearLayout, false);
            RewardCheckListItemViewHolder holder = new RewardCheckListItemViewHolder(this, view, promotion.getTitle(), promotion.getKliks());
            // Each listener captures its own promotion, so checking or unchecking a row selects or
            // unselects exactly that reward in the presenter.
            holder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mPresenter.selectRewardPromotion(promotion);
                }
                else {
                    mPresenter.unselectRewardPromotion(promotion);
                }
            });
            // Each new row is checked against the presenter's current remaining kliks, so it
            // starts out right without waiting for a showRemainingKliks call.
            holder.checkCost(mPresenter.getRemainingKliks());

            mCartPromotionsRewardsLinearLayout.addView(view);
            mRewardViewHolders.add(holder);
        }
    }

    @Override
    public void hideRewards() {
        mCartPromotionsRewardsLinearLayout.setVisibility(View.GONE);
        if (mCartPromotionsSeekBar.getVisibility() == View.GONE) {
            mCartPromotionsKliksLabelTextView.setVisibility(View.GONE);
            mCartPromotionsTotalKliksTextView.setVisibility(View.GONE);
        }
    }

    @Override
    public void showPromotions(List<PromotionDTO> promotionList) {
        // Clearing before the empty check means an empty list also removes any rows left from an
        // earlier call.
        mCartRegularPromotionsRadioGroup.removeAllViews();
        if (promotionList == null || promotionList.isEmpty()) {
            hidePromotions();
            return;
        }

        mCartPromotionsLabelTextView.setVisibility(View.VISIBLE);
        mCartRegularPromotionsRadioGroup.setVisibility(View.VISIBLE);
        // The separator is shown only when both sections are visible; whichever of showPromotions
        // and showGifts runs second sees the other label visible and turns it on, so the call
        // order does not matter.
        if (mCartPromotionsGiftsLabelTextView.getVisibility() == View.VISIBLE) {
            mCartPromotionsSeparatorView.setVisibility(View.VISIBLE);
        }

        for (PromotionDTO promotion : promotionList) {
            View view = getLayoutInflater().inflate(R.layout.adapter_promotion_option_list_item, mCartRegularPromotionsRadioGroup, false);
            // Regular promotions pass null as the last argument, where gift rows pass their
            // minimum-amount text.
            PromotionOptionListItemViewHolder holder = new PromotionOptionListItemViewHolder(
                    view,
                    mCartRegularPromotionsRadioGroup,
                    promotion.getTitle(),
                    promotion.getDescription(),
                    null
            );
            // Each listener captures its own promotion, so the presenter receives exactly the
            // regular promotion whose row changed.
            holder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mPresenter.selectRegularPromotion(promotion);
                }
                else {
                    mPresenter.unselectRegularPromotion(promotion);
                }
            });
            mCartRegularPromotionsRadioGroup.addView(view);
        }
    }

    @Override
    public void hidePromotions() {
        mCartPromotionsLabelTextView.setVisibility(View.GONE);
        mCartRegularPromotionsRadioGroup.setVisibility(View.GONE);
        // The separator is hidden without checking the gifts section, because a separator is only
        // needed between two visible sections.
        mCartPromotionsSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void showGifts(List<PromotionDTO> giftList, OrderDTO order) {
        mCartGiftPromotionsRadioGroup.removeAllViews();
        if (giftList == null || giftList.isEmpty()) {
            hideGifts();
            return;
        }

        mCartPromotionsGiftsLabelTextView.setVisibility(View.VISIBLE);
        mCartGiftPromotionsRadioGroup.setVisibility(View.VISIBLE);
        // Same two-sided rule as in showPromotions: the separator appears only if the regular
        // promotions label is already visible.
        if (mCartPromotionsLabelTextView.getVisibility() == View.VISIBLE) {
            mCartPromotionsSeparatorView.setVisibility(View.VISIBLE);
        }

        for (PromotionDTO promotion : giftList) {
            View adapterView = getLayoutInflater().inflate(R.layout.adapter_promotion_option_list_item, mCartGiftPromotionsRadioGroup, false);
            // The minimum amount is formatted in the order's currency, so order must not be null
            // when giftList has items.
            String price = getString(R.string.cart_promotion_min_amount, Currency.format(order.getCurrency(), promotion.getMinOrderGiftAmount()));
            PromotionOptionListItemViewHolder holder = new PromotionOptionListItemViewHolder(
                    adapterView,
                    mCartGiftPromotionsRadioGroup,
                    promotion.getTitle(),
                    promotion.getDescription(),
                    price
            );
            holder.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    mPresenter.selectGiftPromotion(promotion);
                }
                else {
                    mPresenter.unselectGiftPromotion(promotion);
                }
            });

            // A gift whose minimum exceeds the order amount is disabled; for example a minimum of
            // 1500 against an amount of 1200 disables the row, while 1200 against 1200 stays
            // enabled because the comparison is strictly greater.
            if (promotion.getMinOrderGiftAmount() > order.getAmount()) {
                holder.disable();
            }
            else {
                holder.enable();
            }

            mCartGiftPromotionsRadioGroup.addView(adapterView);
        }
    }

    @Override
    public void hideGifts() {
        mCartPromotionsGiftsLabelTextView.setVisibility(View.GONE);
        mCartGiftPromotionsRadioGroup.setVisibility(View.GONE);
        // Hides the separator as well, since with gifts gone there is no second section to
        // separate.
        mCartPromotionsSeparatorView.setVisibility(View.GONE);
    }

    @Override
    public void updateTotal(float price, String currency) {
        // The price arrives as a float, unlike the long amounts passed in through the intent, and
        // is formatted with the given currency code.
        mCartPriceTextView.setText(Currency.format(currency, price));
    }

    @Override
    public void enablePayButton() {
        // The presenter decides when paying is allowed; this view only toggles the button's
        // enabled state.
        payButton.setEnabled(true);
    }

    @Override
    public void disablePayButton() {
        payButton.setEnabled(false);
    }

    @Override
    public void showMinimumPriceDialog(int minimumDeliveryPrice, String currency) {
        // Html.fromHtml lets the string resource carry markup around the formatted minimum price;
        // the OK button has no listener and only closes the dialog.
        new AlertDialog.Builder(this)
                .setMessage(Html.fromHtml(String.format(
                        getString(R.string.remember_minimum_price_for_delivery),
                        Currency.format(currency, minimumDeliveryPrice)
                )))
                .setPositiveButton(android.R.string.ok, null)
                .create()
                .show();
    }

    @Override
    public void enablePaymentMethod(String paymentMethod) {
        // A null method returns before the reset below, so whatever payment method was shown
        // earlier stays on screen.
        if (paymentMethod == null) {
            return;
        }

        mIndividualPaymentMethodLabelTextView.setVisibility(View.VISIBLE);

        // Reset all visibilities to off
        mMasterpassImageView.setVisibility(View.GONE);
        // Everything is reset before the switch, so an unknown method string leaves only the label
        // visible, and a later call never keeps views from an earlier method.
        mPaymentMethodLayout.setVisibility(View.GONE);
        mIndividualPaymentMethodImageView.setVisibility(View.GONE);
        mIndividualPaymentMethodTextView.setVisibility(View.GONE);

        switch (paymentMethod) {
            case "CASH":
                mPaymentMethodLayout.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodTextView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setImageResource(R.drawable.ic_coins);
                mIndividualPaymentMethodTextView.setText(R.string.payment_method_cash);
                break;
            case "DATAPHONE":
                mPaymentMethodLayout.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodTextView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setImageResource(R.drawable.ic_payattable);
                mIndividualPaymentMethodTextView.setText(R.string.payment_method_dataphone);
                break;
            // This case and APP show only the logo image; the text view stays hidden from the
            // reset above.
            case "TICKET_RESTAURANT":
                mPaymentMethodLayout.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setImageResource(R.drawable.logo_tiketrestaurant);
                break;
            case "APP":
                mPaymentMethodLayout.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setVisibility(View.VISIBLE);
                mIndividualPaymentMethodImageView.setImageResource(R.drawable.logo_credit_cards);
                break;
            // This option uses its own image view and leaves the shared payment method layout
            // hidden.
            case "MASTERPASS":
                mMasterpassImageView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow acts exactly like the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig) {
        // Request code 1 routes the result to onActivityResult, where RESULT_OK ends this screen
        // too.
        startActivityForResult(
                PaymentWebViewActivity.newIntent(this, payment, order, orderConfig),
                1
        );
    }

    @Override
    public void showPaymentConfirmation(String orderAlias, OrderDTO order, OrderConfigDTO orderConfig) {
        // Uses the same request code 1, so a confirmed payment screen returning RESULT_OK also
        // closes this one.
        startActivityForResult(
                PaymentSuccessActivity.newIntent(this, orderAlias, order, orderConfig),
                1
        );
    }

    @Override
    public void showMasterpassPaymentConfirmed() {
        startActivityForResult(
                MasterpassPaymentFinishedActivity.newIntent(this, true),
                1
        );
        // Finishing right after the launch removes this screen from the back stack, so the result
        // screen does not return here.
        finish();
    }

    @Override
    public void showMasterpassPaymentCancelled() {
        startActivityForResult(
                MasterpassPaymentFinishedActivity.newIntent(this, false),
                1
        );
        // As in the confirmed case, this screen is finished right after the cancelled result
        // screen is started.
        finish();
    }

    @Override
    public void showPickupDialog(OrderSlotsDTO orderSlots, String timezone, String orderType) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The title depends on the order type: "DELIVERY" picks the delivery-time title, and any
        // other value, null included, picks the pickup-time title, since the equals call is made
        // on the literal.
        OrderSlotSelectionDialog dialog = OrderSlotSelectionDialog.newInstance(
                OrderSlotSelectionDialog.PARENT_TYPE_ACTIVITY,
                "DELIVERY".equals(orderType) ? R.string.order_selection_delivery_time : R.string.order_selection_pickup_time,
                orderSlots,
                timezone
        );
        // The activity implements SlotSelectionListener, and the chosen time arrives in
        // onSlotSelected.
        dialog.show(fragmentManager, null);
    }

    @Override
    public void onSlotSelected(SlotTimeValueDTO slotTimeValue, Date date) {
        // Only the date is forwarded to the presenter; the slot value argument is not used here.
        mPresenter.setPickupTime(date);
    }

    @Override
    public void end() {
        // RESULT_OK tells whichever screen launched this one that the order flow finished.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.check_promotions_and_pay_button)
    protected void onPayButtonClicked() {
        // The click only hands over to the presenter, which decides whether to pay or to show a
        // dialog.
        mPresenter.endOrder();
    }

    @Override
    public void showErrorDialog(int titleResource, int messageResource) {
        // Delegates with a null listener, so the OK button only closes the dialog.
        showErrorDialog(titleResource, messageResource, null);
    }

    @Override
    public void showErrorDialog(int titleResource, int messageResource, DialogInterface.OnClickListener positiveListener) {
        // Any exception thrown while building or showing the dialog is caught, so the screen
        // continues without showing it.
        try {
            new AlertDialog.Builder(this)
                    .setTitle(titleResource)
                    .setMessage(messageResource)
                    .setIcon(R.drawable.ic_booking_cancelled)
                    .setPositiveButton(android.R.string.ok, positiveListener)
                    .create()
                    .show();
        }
        catch (Exception e) {
            // Ignore crash
        }
    }
}
