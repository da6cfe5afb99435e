/*
 * Works out the checkout amounts of one order and prepares the order and its payment for the
 * promotions screen. attachView, setOrder and setOrderConfig must come before initConfig or
 * setTipView, because every amount reads mView, mOrder and mOrderConfig directly. initConfig shows
 * the fixed amounts, then loads the payment config, points config, balance, code availability and
 * promotion discounts together and reveals the tip, payment method and discount controls. The tip
 * field, the payment method choice and the discount selection change presenter state and recompute
 * the total. continueOrderFlow checks the delivery minimum, writes the amounts into the order and
 * the payment, and hands them to the view.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.ixberio.klikinapp.domain.cards.GetPaymentCardsUsecase;
import com.ixberio.klikinapp.domain.payments.GetPaymentConfigUsecase;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.points.GetPointsConfigUsecase;
import com.ixberio.klikinapp.domain.promotions.CheckDiscountCodesAvailabilityUsecase;
import com.ixberio.klikinapp.domain.promotions.GetOrderPromotionDiscountsUsecase;
import com.ixberio.klikinapp.domain.promotions.VerifyDiscountCodeUsecase;
import com.ixberio.klikinapp.model.constants.Currency;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartCheckoutView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Checkout of a cart: subtotal, delivery fee, bags, tip, discounts and total, the payment method,
 * the order comments, and then the promotions screen.
 */
public class CartCheckoutPresenter extends BasePresenter {

    private final Context mContext;
    private final GetPaymentConfigUsecase mGetPaymentConfigUsecase;
    private final GetPointsConfigUsecase mGetPointsConfigUsecase;
    private final GetBalanceUseCase mGetBalanceUseCase;
    private final CheckDiscountCodesAvailabilityUsecase mCheckDiscountCodesAvailabilityUsecase;
    private final VerifyDiscountCodeUsecase mVerifyDiscountCodeUsecase;
    private final GetOrderPromotionDiscountsUsecase mGetOrderPromotionDiscountsUsecase;
    private final GetPaymentCardsUsecase mGetPaymentCardsUsecase;
    /**
     * Every request in this class is added here, and onDestroy clears it so late results no longer
     * reach the view.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private CartCheckoutView mView;
    /**
     * Mutated by continueOrderFlow, which writes the final amounts and choices into it.
     */
    private OrderDTO mOrder;
    private OrderConfigDTO mOrderConfig;
    /**
     * May be supplied from outside; otherwise continueOrderFlow creates one.
     */
    private PaymentDTO mPayment;
    /**
     * Null until the combined load in initConfig succeeds, and passed on as is to the promotions
     * screen.
     */
    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    private BalanceDTO mBalance;
    private List<PromotionDTO> mDiscountPromotions;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    private List<PromotionDTO> mNxMPromotions;
    private PromotionDTO mFirstOrderPromotion;

    /**
     * The first configured method after loading, or null when the config lists none.
     */
    private String mPaymentMethod;
    /**
     * Kept only when the method is "APP"; any other method clears it.
     */
    private PaymentCardDTO mPaymentCard;
    /**
     * Only one discount applies at a time, and it is matched by reference in unSelectDiscount.
     */
    private OrderDiscountDTO mSelectedDiscount;
    /**
     * Never negative, because parseAmount turns bad or negative input into 0; it starts at 0.
     */
    private float mTip;

    @Inject
    public CartCheckoutPresenter(Context context, GetPaymentConfigUsecase getPaymentConfigUsecase,
                                 GetPointsConfigUsecase getPointsConfigUsecase,
                                 GetBalanceUseCase getBalanceUseCase,
                                 CheckDiscountCodesAvailabilityUsecase checkDiscountCodesAvailabilityUsecase,
                                 VerifyDiscountCodeUsecase verifyDiscountCodeUsecase,
                                 GetOrderPromotionDiscountsUsecase getOrderPromotionDiscountsUsecase,
                                 GetPaymentCardsUsecase getPaymentCardsUsecase) {
        mContext = context;
        mGetPaymentConfigUsecase = getPaymentConfigUsecase;
        mGetPointsConfigUsecase = getPointsConfigUsecase;
        mGetBalanceUseCase = getBalanceUseCase;
        mCheckDiscountCodesAvailabilityUsecase = checkDiscountCodesAvailabilityUsecase;
        mVerifyDiscountCodeUsecase = verifyDiscountCodeUsecase;
        mGetOrderPromotionDiscountsUsecase = getOrderPromotionDiscountsUsecase;
        mGetPaymentCardsUsecase = getPaymentCardsUsecase;
    }

    @Override
    public void attachView(View view) {
        // Throws ClassCastException if the view is not a CartCheckoutView.
        mView = (CartCheckoutView) view;
    }

    @Override
    public void onDestroy() {
        // The base class unsubscribes its single slot; clear() then unsubscribes every request
        // here and leaves the composite reusable.
        super.onDestroy();
        mSubscriptions.clear();
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment;
    }

    public void setDiscountPromotions(List<PromotionDTO> discountPromotions) {
        mDiscountPromotions = discountPromotions;
    }

    public void setGiftPromotions(List<PromotionDTO> giftPromotions) {
        mGiftPromotions = giftPromotions;
    }

    public void setRewardPromotions(List<PromotionDTO> rewardPromotions) {
        mRewardPromotions = rewardPromotions;
    }

    public void setRegularPromotions(List<PromotionDTO> regularPromotions) {
        mRegularPromotions = regularPromotions;
    }

    public void setNxMPromotions(List<PromotionDTO> nxMPromotions) {
        mNxMPromotions = nxMPromotions;
    }

    public void setFirstOrderPromotion(PromotionDTO firstOrderPromotion) {
        mFirstOrderPromotion = firstOrderPromotion;
    }

    public void setTipView(EditText tipView) {
        // The watcher stays attached for the field's lifetime, and only afterTextChanged acts.
        tipView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // An empty or invalid entry yields 0, so clearing the field removes the tip from
                // the total.
                mTip = parseAmount(editable.toString());
                mView.updateTipPrice(mTip, getCurrency());
                updateTotal();
            }
        });
    }

    private static float parseAmount(String text) {
        try {
            // The comma becomes a dot so "2,5" parses as 2.5; "-3" gives 0, and "" or "abc" throw
            // and also give 0.
            float amount = Float.parseFloat(text.trim().replace(',', '.'));
            return amount > 0 ? amount : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /*
     * Amounts
     */

    private String getCurrency() {
        // Fails with a NullPointerException if setOrderConfig has not been called.
        return mOrderConfig.getCurrency();
    }

    private boolean isDelivery() {
        // Calling equals on the constant means a null delivery type simply counts as not delivery.
        return "DELIVERY".equals(mOrder.getDelivery());
    }

    private float getSubtotal() {
        // The order's stored amount is used as given and is not recomputed from its products.
        return mOrder.getAmount();
    }

    /**
     * The delivery price of the order's area; nothing when the subtotal reaches the free delivery
     * amount.
     */
    private float getDeliveryFees() {
        if (!isDelivery()) {
            return 0;
        }
        float freeDelivery = mOrderConfig.getFreeDeliveryAmount();
        // A zero or negative threshold disables free delivery; with a threshold of 30 and a
        // subtotal of 35, the fee is 0.
        if (freeDelivery > 0 && getSubtotal() >= freeDelivery) {
            return 0;
        }
        return mOrderConfig.getDeliveryPrice(mOrder.getDeliveryArea());
    }

    /**
     * One bag per productsPerBag products (rounded up), for orders taken out of the commerce.
     */
    private long getBagsCount() {
        int productsPerBag = mOrderConfig.getProductsPerBag();
        // No bags for on-site orders, a missing bag price, an unset bag size or a null product
        // list.
        if ("ON_SITE".equals(mOrder.getDelivery()) || mOrderConfig.getBagPrice() <= 0 || productsPerBag <= 0
                || mOrder.getProducts() == null) {
            return 0;
        }
        // Ceiling division over list entries: 7 entries with 3 per bag gives (7 + 2) / 3 = 3 bags.
        return (mOrder.getProducts().size() + productsPerBag - 1) / productsPerBag;
    }

    private float getBagsPrice() {
        return getBagsCount() * mOrderConfig.getBagPrice();
    }

    /**
     * The money the selected discount takes off the subtotal (a percentage or a fixed amount,
     * never more than the subtotal).
     */
    private float getDiscount() {
        if (mSelectedDiscount == null) {
            return 0;
        }
        // A positive percentage wins over the fixed amount: 10 percent of a subtotal of 40 is 4.
        float discount = mSelectedDiscount.getDiscountPercentage() > 0
                ? getSubtotal() * mSelectedDiscount.getDiscountPercentage() / 100f
                : mSelectedDiscount.getDiscountAmount();
        // Clamped to the range from 0 to the subtotal: a fixed 50 off a subtotal of 40 becomes 40.
        return Math.max(0, Math.min(discount, getSubtotal()));
    }

    private float getTotal() {
        // For example, 40 + 2.5 delivery + 0.2 bags + 1 tip - 4 discount gives 39.7.
        return getSubtotal() + getDeliveryFees() + getBagsPrice() + mTip - getDiscount();
    }

    private void updateTotal() {
        mView.updateTotal(getTotal(), getCurrency());
    }

    /*
     * Screen
     */

    public void initConfig() {
        // The local amounts are shown before any request; tip, payment method and discount stay
        // hidden until the configs arrive.
        mView.updateSubtotal(getSubtotal(), getCurrency());
        if (isDelivery()) {
            mView.setDeliveryFees(getDeliveryFees(), getCurrency());
            // The free delivery hint appears only while the subtotal is still below the threshold.
            float freeDelivery = mOrderConfig.getFreeDeliveryAmount();
            if (freeDelivery > 0 && getSubtotal() < freeDelivery) {
                mView.showFreeDelivery(freeDelivery, getCurrency());
            }
        } else {
            mView.hideDeliveryFees();
        }
        // The bag price is rounded to a whole number for display, so 0.2 shows as 0.
        mView.updateShoppingBags(getBagsCount(), Math.round(getBagsPrice()), getCurrency());
        mView.hideTipLayout();
        mView.showPaymentMethod(false);
        mView.hideDiscount();
        updateTotal();

        String commerceId = mOrder.getCommerceId();
        mView.showProgress();
        // zip runs the combining function only once all five sources have emitted, and an error
        // from any one goes to the error handler.
        mSubscriptions.add(Observable.zip(
                mGetPaymentConfigUsecase.execute(commerceId),
                mGetPointsConfigUsecase.execute(commerceId),
                mGetBalanceUseCase.executeByCommerce(commerceId, getCustomerId()),
                mCheckDiscountCodesAvailabilityUsecase.execute(commerceId),
                mGetOrderPromotionDiscountsUsecase.execute(mOrder),
                (paymentConfig, pointsConfig, balance, codesAvailable, discounts) -> {
                    mPaymentConfig = paymentConfig;
                    mPointsConfig = pointsConfig;
                    mBalance = balance;
                    // A null availability counts as false.
                    showConfig(Boolean.TRUE.equals(codesAvailable), discounts);
                    // The returned value only signals that the configs were applied.
                    return true;
                })
                .subscribe(result -> mView.hideProgress(), throwable -> {
                    mView.hideProgress();
                    // No message is passed to the dialog.
                    mView.showErrorDialog(null);
                }));
    }

    private void showConfig(boolean codesAvailable, List<OrderDiscountDTO> discounts) {
        // The tip layout appears only when the payment config enables it.
        if (mPaymentConfig != null && mPaymentConfig.isTipEnabled()) {
            mView.showTipLayout(Currency.getSymbol(getCurrency()));
        }

        String[] methods = getPaymentMethods();
        if (methods.length > 0) {
            // The first method becomes the default with no card; with no methods, the section
            // stays hidden and mPaymentMethod stays null.
            mPaymentMethod = methods[0];
            mPaymentCard = null;
            mView.setPaymentMethod(mPaymentMethod, null);
            mView.showPaymentMethod(true);
        }

        if (codesAvailable) {
            mView.enableDiscountCodes();
        } else {
            mView.disableDiscountCodes();
        }
        if (discounts != null) {
            // Each discount is only offered here; none is selected until selectDiscount is called.
            for (OrderDiscountDTO discount : discounts) {
                mView.addDiscount(discount);
            }
        }
    }

    private String[] getPaymentMethods() {
        // A null config or method list gives an empty array, which callers treat as having no
        // payment methods.
        if (mPaymentConfig == null || mPaymentConfig.getMethods() == null) {
            return new String[0];
        }
        return mPaymentConfig.getMethods().toArray(new String[0]);
    }

    /*
     * Payment method
     */

    public void getPaymentMethodOptions(boolean editSelectedCard) {
        String[] methods = getPaymentMethods();
        // The picker opens only when methods exist, and it receives the current method and card.
        if (methods.length > 0) {
            mView.showPaymentMethodOptions(mPaymentConfig, methods, mPaymentMethod, mPaymentCard, editSelectedCard);
        }
    }

    /**
     * The saved cards of the customer; an empty list when they cannot be loaded.
     */
    public void getPaymentCards(String customerId, Action1<List<PaymentCardDTO>> callback) {
        mView.showProgress();
        mSubscriptions.add(mGetPaymentCardsUsecase.execute(customerId)
                .subscribe(cards -> {
                    mView.hideProgress();
                    callback.call(cards != null ? cards : new ArrayList<>());
                }, throwable -> {
                    mView.hideProgress();
                    // On failure the callback still runs, with an empty list.
                    callback.call(new ArrayList<>());
                }));
    }

    public void updatePaymentMethod(String method, PaymentCardDTO paymentCard) {
        mPaymentMethod = method;
        // A card is kept only for "APP", so other methods send no card id.
        mPaymentCard = "APP".equals(method) ? paymentCard : null;
        mView.setPaymentMethod(mPaymentMethod, mPaymentCard);
    }

    /*
     * Discounts
     */

    public void verifyDiscountCode(String code) {
        mView.showDiscountCodeVerificationProgress();
        mSubscriptions.add(mVerifyDiscountCodeUsecase.execute(mOrder.getCommerceId(), code)
                .subscribe(discount -> {
                    mView.hideDiscountCodeVerificationProgress();
                    // A null result is reported the same way as a failure.
                    if (discount == null) {
                        mView.showDiscountCodeVerificationError(null);
                    } else {
                        // A valid code is offered as a discount but not selected; it counts only
                        // after selectDiscount.
                        mView.clearDiscountCode();
                        mView.addDiscount(discount);
                    }
                }, throwable -> {
                    mView.hideDiscountCodeVerificationProgress();
                    mView.showDiscountCodeVerificationError(null);
                }));
    }

    public void selectDiscount(OrderDiscountDTO discount) {
        // Replaces any earlier selection, so only one discount affects the total.
        mSelectedDiscount = discount;
        updateTotal();
    }

    public void unSelectDiscount(OrderDiscountDTO discount) {
        // Matched by reference: a different object with the same content leaves the selection
        // unchanged.
        if (mSelectedDiscount == discount) {
            mSelectedDiscount = null;
            updateTotal();
        }
    }

    /*
     * Next step
     */

    public void continueOrderFlow(String orderComments) {
        if (isDelivery()) {
            // The minimum depends on the delivery area and is compared with the subtotal before
            // fees and discount; with a minimum of 15 and a subtotal of 12.5, the dialog shows and
            // nothing is written.
            int minPrice = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (getSubtotal() < minPrice) {
                mView.showMinimumPriceDialog(minPrice, getCurrency());
                return;
            }
        }

        // Blank comments are stored as null, and any other text is stored trimmed.
        mOrder.setObservations(orderComments == null || orderComments.trim().isEmpty() ? null : orderComments.trim());
        mOrder.setCurrency(getCurrency());
        mOrder.setDeliveryPrice(getDeliveryFees());
        // The bags price is null rather than 0 when no bags apply.
        mOrder.setBagsPrice(getBagsCount() > 0 ? getBagsPrice() : null);
        mOrder.setTip(mTip);
        mOrder.setDiscount(getDiscount());
        mOrder.setDiscountCode(mSelectedDiscount != null ? mSelectedDiscount.getCode() : null);
        List<String> promotions = new ArrayList<>();
        // Promotion ids come only from the selected discount; without one, the order gets an empty
        // list, not null.
        if (mSelectedDiscount != null && mSelectedDiscount.getPromotionIds() != null) {
            promotions.addAll(mSelectedDiscount.getPromotionIds());
        }
        mOrder.setPromotions(promotions);
        mOrder.setPaymentMethod(mPaymentMethod);
        mOrder.setPaymentCardId(mPaymentCard != null ? mPaymentCard.getId() : null);

        if (mPayment == null) {
            // A payment supplied earlier is reused and overwritten field by field.
            mPayment = new PaymentDTO();
        }
        mPayment.setCommerceId(mOrder.getCommerceId());
        mPayment.setCommerce(mOrder.getCommerce());
        mPayment.setCustomer(mOrder.getCustomer());
        mPayment.setCustomerId(mOrder.getCustomerId());
        mPayment.setCurrency(getCurrency());
        // The tip is kept apart from the amount: a total of 39.7 with a tip of 1 gives an amount
        // of 38.7.
        mPayment.setAmount(getTotal() - mTip);
        mPayment.setTip(mTip);
        mPayment.setMethod(mPaymentMethod);
        mPayment.setPaymentCardId(mPaymentCard != null ? mPaymentCard.getId() : null);

        // CartPromotionsActivity.newIntent takes these positionally as: gifts, rewards, regular
        // promotions, subtotal, total, tip, final discount, discount and payment method.
        mView.showPromotionsScreen(mOrder, mPayment, mOrderConfig, mPaymentConfig, mPointsConfig, mBalance,
                mGiftPromotions, mRewardPromotions, mRegularPromotions,
                Math.round(getSubtotal()), Math.round(getTotal()), Math.round(mTip), Math.round(getDiscount()),
                mSelectedDiscount != null ? Math.round(mSelectedDiscount.getDiscountPercentage()) : 0,
                mPaymentMethod, mPaymentCard);
    }

    private String getCustomerId() {
        CustomerDTO customer = IxberioSession.getInstance().getCustomer();
        // Null when the session has no customer, and it is passed on as is to the balance request.
        return customer != null ? customer.getId() : null;
    }
}
