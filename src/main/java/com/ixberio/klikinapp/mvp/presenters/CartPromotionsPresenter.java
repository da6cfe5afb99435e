/*
 * Collects the order, its configs, the customer's balance, the promotion lists and the payment
 * choice through setters, then drives checkout. configurePoints reads that state to size the kliks
 * seek bar and fill the view. Slider moves change mKliksUsed, and reward picks change
 * mSelectedRewards; both feed the remaining-kliks and total figures. endOrder checks the delivery
 * minimum and a stale pickup time (which may loop through the slot dialog and setPickupTime)
 * before createOrder. createOrder chains order creation into payment creation and keeps the
 * created order for the payment screen and for showMasterpassEndPayment. attachView and the
 * setters must run before configurePoints or endOrder.
 */
package com.ixberio.klikinapp.mvp.presenters;

import android.content.Context;
import android.net.Uri;
import android.widget.SeekBar;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.orders.CreateOrderUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderByIdUsecase;
import com.ixberio.klikinapp.domain.orders.GetOrderSlotsUsecase;
import com.ixberio.klikinapp.domain.payments.CreatePaymentUsecase;
import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;
import com.ixberio.klikinapp.mvp.views.CartPromotionsView;
import com.ixberio.klikinapp.mvp.views.View;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

/**
 * Last step of an order: kliks to spend (seek bar), rewards paid with the remaining kliks, a
 * regular promotion and a gift, then Pay creates the order and its payment on the backend.
 */
public class CartPromotionsPresenter extends BasePresenter {

    private final Context mContext;
    private final GetOrderSlotsUsecase mGetOrderSlotsUsecase;
    private final CreateOrderUsecase mCreateOrderUsecase;
    private final CreatePaymentUsecase mCreatePaymentUsecase;
    private final GetOrderByIdUsecase mGetOrderByIdUsecase;
    /**
     * Holds the slot, order/payment and order-status requests, so onDestroy can drop every pending
     * callback at once.
     */
    private final CompositeSubscription mSubscriptions = new CompositeSubscription();

    private CartPromotionsView mView;
    private OrderDTO mOrder;
    private PaymentDTO mPayment;
    private OrderConfigDTO mOrderConfig;
    private PaymentConfigDTO mPaymentConfig;
    private PointsConfigDTO mPointsConfig;
    private BalanceDTO mBalance;
    private List<PromotionDTO> mGiftPromotions;
    private List<PromotionDTO> mRewardPromotions;
    private List<PromotionDTO> mRegularPromotions;
    /**
     * mSubtotal is only compared with the delivery minimum; mTotal is the amount kliks are taken
     * from and capped against.
     */
    private long mSubtotal;
    private long mTotal;
    private long mTip;
    private long mFinalDiscount;
    private long mDiscountAmount;
    private String mPaymentMethod;
    private PaymentCardDTO mPaymentCard;

    /**
     * Kliks chosen on the seek bar and spent on the payment itself. Reward kliks are kept apart in
     * mSelectedRewards, and both are added into the order's kliks.
     */
    private long mKliksUsed;
    /**
     * Rewards paid with kliks; selectRewardPromotion keeps each one in the list at most once.
     */
    private final List<PromotionDTO> mSelectedRewards = new ArrayList<>();
    private PromotionDTO mSelectedRegularPromotion;
    private PromotionDTO mSelectedGiftPromotion;
    /**
     * Set as soon as the backend returns the order. It is read by the payment callbacks and as the
     * fallback order id after a masterpass return.
     */
    private OrderDTO mCreatedOrder;

    @Inject
    public CartPromotionsPresenter(Context context, GetOrderSlotsUsecase getOrderSlotsUsecase,
                                   CreateOrderUsecase createOrderUsecase,
                                   CreatePaymentUsecase createPaymentUsecase,
                                   GetOrderByIdUsecase getOrderByIdUsecase) {
        mContext = context;
        mGetOrderSlotsUsecase = getOrderSlotsUsecase;
        mCreateOrderUsecase = createOrderUsecase;
        mCreatePaymentUsecase = createPaymentUsecase;
        mGetOrderByIdUsecase = getOrderByIdUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (CartPromotionsView) view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing unsubscribes every pending request but leaves the composite usable.
        mSubscriptions.clear();
    }

    public void setOrder(OrderDTO order) {
        mOrder = order;
    }

    public void setPayment(PaymentDTO payment) {
        mPayment = payment;
    }

    public void setOrderConfig(OrderConfigDTO orderConfig) {
        mOrderConfig = orderConfig;
    }

    public void setPaymentConfig(PaymentConfigDTO paymentConfig) {
        mPaymentConfig = paymentConfig;
    }

    public void setPointsConfig(PointsConfigDTO pointsConfig) {
        mPointsConfig = pointsConfig;
    }

    public void setBalance(BalanceDTO balance) {
        mBalance = balance;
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

    public void setSubtotal(long subtotal) {
        mSubtotal = subtotal;
    }

    public void setTotal(long total) {
        mTotal = total;
    }

    public void setTip(long tip) {
        mTip = tip;
    }

    public void setFinalDiscount(long finalDiscount) {
        mFinalDiscount = finalDiscount;
    }

    public void setDiscountAmount(long discountAmount) {
        mDiscountAmount = discountAmount;
    }

    public void setPaymentMethod(String paymentMethod) {
        mPaymentMethod = paymentMethod;
    }

    public void setPaymentCard(PaymentCardDTO paymentCard) {
        mPaymentCard = paymentCard;
    }

    /*
     * Kliks
     */

    private String getCurrency() {
        // Null when no order config is set; the view receives it as is.
        return mOrderConfig != null ? mOrderConfig.getCurrency() : null;
    }

    /**
     * No balance counts as 0 kliks, which makes getMaxKliks return 0 and hides the slider.
     */
    private long getBalancePoints() {
        return mBalance != null ? mBalance.getPoints() : 0;
    }

    /**
     * A missing config gives a point value of 0, which getMaxKliks rejects before it would divide
     * by it.
     */
    private float getPointValue() {
        return mPointsConfig != null ? mPointsConfig.getPointValue() : 0;
    }

    /**
     * Sums the kliks of every selected reward; with none selected it is 0.
     */
    private long getRewardsKliks() {
        long kliks = 0;
        for (PromotionDTO reward : mSelectedRewards) {
            kliks += reward.getKliks();
        }
        return kliks;
    }

    /**
     * Balance minus slider kliks minus reward kliks, e.g. 500 - 200 - 150 = 150.
     */
    public long getRemainingKliks() {
        return getBalancePoints() - mKliksUsed - getRewardsKliks();
    }

    /**
     * The most kliks the payment takes: the balance, up to the config's maximum percentage of the
     * total, and nothing under the config's minimum.
     */
    private long getMaxKliks() {
        // Any of these cases returns 0, and configurePoints then hides the kliks layout instead of
        // setting up the slider.
        if (mPointsConfig == null || !mPointsConfig.isActive() || getPointValue() <= 0
                || getBalancePoints() < mPointsConfig.getMinPoints()) {
            return 0;
        }
        // A maximum percentage of 0 or less means the whole total may be paid with kliks.
        int percentage = mPointsConfig.getMaxPercentage() > 0 ? mPointsConfig.getMaxPercentage() : 100;
        // The product is long arithmetic and the rest is float, floored so the kliks never exceed
        // the cap. For example, a total of 2000 at 50% and a point value of 0.5 gives 2000 * 50 /
        // 100 / 0.5 = 2000 kliks.
        long byTotal = (long) Math.floor(mTotal * percentage / 100f / getPointValue());
        // The result is also capped at the balance: with 1200 points the 2000 above becomes 1200.
        return Math.max(0, Math.min(getBalancePoints(), byTotal));
    }

    /**
     * Value of the slider kliks, in the same units as mTotal.
     */
    private float getKliksValue() {
        return mKliksUsed * getPointValue();
    }

    /**
     * Clamped so kliks worth more than the total still give 0.
     */
    private float getFinalTotal() {
        return Math.max(0, mTotal - getKliksValue());
    }

    /**
     * Shows the balance and, when kliks can be spent, bounds the slider at getMaxKliks. It then
     * fills the reward, promotion and gift lists, enables payment and paints the initial figures.
     */
    public void configurePoints(SeekBar seekBar) {
        long maxKliks = getMaxKliks();
        mView.showKliks(getBalancePoints());
        if (maxKliks > 0) {
            seekBar.setMax((int) maxKliks);
            // The listener is attached only after this, so resetting to 0 fires no callback and
            // leaves mKliksUsed unchanged.
            seekBar.setProgress(0);
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                    // The slider max ignores selected rewards, so the move is limited here to the
                    // balance left after rewards. For example, with balance 1000 and rewards 300,
                    // dragging to 800 resets the slider to 700. That setProgress fires this
                    // callback again with 700, and the second call stores it.
                    long available = getBalancePoints() - getRewardsKliks();
                    if (progress > available) {
                        bar.setProgress((int) Math.max(0, available));
                        return;
                    }
                    mKliksUsed = progress;
                    updateKliks();
                }

                @Override
                public void onStartTrackingTouch(SeekBar bar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar bar) {
                }
            });
            mView.showChangeKliksLayout();
        } else {
            mView.hideChangeKliksLayout();
        }

        mView.showRewards(mRewardPromotions);
        mView.showPromotions(mRegularPromotions);
        mView.showGifts(mGiftPromotions, mOrder);
        mView.enablePaymentMethod(mPaymentMethod);
        mView.enablePayButton();
        updateKliks();
    }

    /**
     * Refreshes the four figures that depend on the slider; it runs after every accepted move and
     * at the end of configurePoints.
     */
    private void updateKliks() {
        mView.updateKliksUsed(mKliksUsed);
        // The value is rounded to a whole unit, e.g. 333 kliks at 0.1 gives 33.3, shown as 33.
        mView.updateKliksPrice(Math.round(getKliksValue()), getCurrency());
        mView.showRemainingKliks(getRemainingKliks());
        mView.updateTotal(getFinalTotal(), getCurrency());
    }

    /*
     * Promotions
     */

    public void selectRewardPromotion(PromotionDTO promotion) {
        // contains relies on PromotionDTO equality, so reselecting the same reward is ignored.
        // Only the remaining kliks are refreshed; the slider is not re-limited until it moves
        // again.
        if (!mSelectedRewards.contains(promotion)) {
            mSelectedRewards.add(promotion);
        }
        mView.showRemainingKliks(getRemainingKliks());
    }

    public void unselectRewardPromotion(PromotionDTO promotion) {
        // Removing a reward that is not selected changes nothing.
        mSelectedRewards.remove(promotion);
        mView.showRemainingKliks(getRemainingKliks());
    }

    /**
     * Only one regular promotion is kept; selecting another replaces it.
     */
    public void selectRegularPromotion(PromotionDTO promotion) {
        mSelectedRegularPromotion = promotion;
    }

    public void unselectRegularPromotion(PromotionDTO promotion) {
        // Compared by reference, so unselecting a promotion other than the current one keeps the
        // current one.
        if (mSelectedRegularPromotion == promotion) {
            mSelectedRegularPromotion = null;
        }
    }

    /**
     * Only one gift is kept; selecting another replaces it.
     */
    public void selectGiftPromotion(PromotionDTO promotion) {
        mSelectedGiftPromotion = promotion;
    }

    public void unselectGiftPromotion(PromotionDTO promotion) {
        if (mSelectedGiftPromotion == promotion) {
            mSelectedGiftPromotion = null;
        }
    }

    /*
     * Pay
     */

    public void endOrder() {
        // mOrder and mOrderConfig must be set. A delivery order under the area's minimum stops
        // here, e.g. a subtotal of 1200 against a minimum of 1500 shows the dialog and creates
        // nothing.
        if ("DELIVERY".equals(mOrder.getDelivery())) {
            int minPrice = mOrderConfig.getMinAmountDelivery(mOrder.getDeliveryArea());
            if (mSubtotal < minPrice) {
                mView.showMinimumPriceDialog(minPrice, getCurrency());
                return;
            }
        }
        // A pickup or delivery time that has already passed is asked again.
        if (!"ON_SITE".equals(mOrder.getDelivery()) && mOrder.getPickupTime() != null
                && mOrder.getPickupTime().before(new Date())) {
            askPickupTime();
            return;
        }
        createOrder();
    }

    /**
     * Loads the slots for the commerce and delivery type. The user's choice comes back through
     * setPickupTime, which then creates the order.
     */
    private void askPickupTime() {
        mView.showProgress();
        mSubscriptions.add(mGetOrderSlotsUsecase.execute(mOrder.getCommerceId(), mOrder.getDelivery())
                .subscribe(slots -> {
                    mView.hideProgress();
                    // Null or unavailable slots end the flow with an error dialog, and no order is
                    // created.
                    if (slots != null && slots.isAvailable()) {
                        mView.showPickupDialog(slots, mOrderConfig.getTimezone(), mOrder.getDelivery());
                    } else {
                        mView.showErrorDialog(R.string.no_available_slots_title, R.string.no_available_slots_message);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showErrorDialog(null);
                }));
    }

    /**
     * Goes straight to creating the order; the minimum-amount check already passed in endOrder
     * before the slots were asked for.
     */
    public void setPickupTime(Date date) {
        mOrder.setPickupTime(date);
        createOrder();
    }

    private void createOrder() {
        long rewardsKliks = getRewardsKliks();
        // The promotion ids sent are those already on the order, then each selected reward, then
        // the regular promotion and the gift when they are set.
        List<String> promotions = new ArrayList<>();
        if (mOrder.getPromotions() != null) {
            promotions.addAll(mOrder.getPromotions());
        }
        for (PromotionDTO reward : mSelectedRewards) {
            promotions.add(reward.getId());
        }
        if (mSelectedRegularPromotion != null) {
            promotions.add(mSelectedRegularPromotion.getId());
        }
        if (mSelectedGiftPromotion != null) {
            promotions.add(mSelectedGiftPromotion.getId());
        }
        mOrder.setPromotions(promotions);
        // The order carries slider and reward kliks together, e.g. 200 + 150 = 350.
        mOrder.setKliks((int) (mKliksUsed + rewardsKliks));
        mOrder.setPaymentMethod(mPaymentMethod);
        mOrder.setPaymentCardId(mPaymentCard != null ? mPaymentCard.getId() : null);

        // The pay button stays disabled while the requests run and is enabled again in both
        // callbacks.
        mView.disablePayButton();
        mView.showProgress();
        mSubscriptions.add(mCreateOrderUsecase.execute(mOrder)
                .flatMap(order -> {
                    mCreatedOrder = order;
                    return mCreatePaymentUsecase.execute(createPayment(order));
                })
                .subscribe(payment -> {
                    mView.hideProgress();
                    mView.enablePayButton();
                    // A pending payment with a URL still has to be completed on the payment
                    // screen; any other result goes to the confirmation.
                    if ("PENDING".equals(payment.getStatus()) && payment.getPaymentUrl() != null) {
                        mView.showPaymentScreen(payment, mCreatedOrder, mOrderConfig);
                    } else {
                        mView.showPaymentConfirmation(payment.getId(), mCreatedOrder, mOrderConfig);
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.enablePayButton();
                    mView.showErrorDialog(R.string.order_error_title, R.string.order_error_message);
                }));
    }

    private PaymentDTO createPayment(OrderDTO order) {
        // Reuses and fills the payment passed in through setPayment when there is one, otherwise
        // builds a new one.
        PaymentDTO payment = mPayment != null ? mPayment : new PaymentDTO();
        payment.setOrderId(order.getId());
        payment.setCommerceId(order.getCommerceId());
        payment.setCommerce(order.getCommerce());
        payment.setCustomerId(order.getCustomerId());
        payment.setCustomer(order.getCustomer());
        payment.setCurrency(getCurrency());
        // Only the slider kliks are paid here; reward kliks are recorded on the order alone.
        payment.setPoints((int) mKliksUsed);
        payment.setMethod(mPaymentMethod);
        payment.setPaymentCardId(mPaymentCard != null ? mPaymentCard.getId() : null);
        return payment;
    }

    /**
     * Back from masterpass: the order on the backend says whether it was paid.
     */
    public void showMasterpassEndPayment(Uri uri) {
        // The order id comes from the return URI, falling back to the order created in this
        // session; with neither, the payment counts as cancelled.
        String orderId = uri.getQueryParameter("orderId");
        if (orderId == null && mCreatedOrder != null) {
            orderId = mCreatedOrder.getId();
        }
        if (orderId == null) {
            mView.showMasterpassPaymentCancelled();
            return;
        }
        mView.showProgress();
        mSubscriptions.add(mGetOrderByIdUsecase.execute(orderId)
                .subscribe(order -> {
                    mView.hideProgress();
                    String status = order != null ? order.getStatus() : null;
                    // Only these three statuses count as paid. Any other status, a null order or a
                    // failed request shows the cancellation.
                    if ("PAID".equals(status) || "CONFIRMED".equals(status) || "FINISHED".equals(status)) {
                        mView.showMasterpassPaymentConfirmed();
                    } else {
                        mView.showMasterpassPaymentCancelled();
                    }
                }, throwable -> {
                    mView.hideProgress();
                    mView.showMasterpassPaymentCancelled();
                }));
    }
}
