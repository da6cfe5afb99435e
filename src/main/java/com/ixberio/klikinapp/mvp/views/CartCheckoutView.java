/*
 * Lists the calls a checkout presenter makes on its screen. They show and hide the delivery fee,
 * tip, discount and payment method sections, update the bag count and amounts with their currency,
 * report discount code checks and open the promotions screen. Amounts are typed differently across
 * methods: float for fees, totals and tips, int for the minimum price, and long for the bag price
 * and the promotions values. Callers therefore convert each amount to the declared type.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderDiscountDTO;
import com.ixberio.klikinapp.model.entities.PaymentCardDTO;
import com.ixberio.klikinapp.model.entities.PaymentConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PointsConfigDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartCheckoutView extends View {

    void setDeliveryFees(float deliveryFees, String currency);

    void hideDeliveryFees();

    void showFreeDelivery(float minimum, String currency);

    void updateShoppingBags(long count, long price, String currency);

    void updateTotal(float total, String currency);

    void updateSubtotal(float subtotal, String currency);

    void updateTipPrice(float tip, String currency);

    void showTipLayout(String currency);

    void hideTipLayout();

    void setPaymentMethod(String method, PaymentCardDTO paymentCard);

    void showPaymentMethod(boolean show);

    void enableDiscountCodes();

    void disableDiscountCodes();

    /**
     * The selected card and the edit flag are passed along with the available methods;
     * editSelectedCard is a boxed Boolean, so it can be null.
     */
    void showPaymentMethodOptions(PaymentConfigDTO paymentConfig, String[] methods, String selectedMethod,
                                  PaymentCardDTO selectedPaymentCard, Boolean editSelectedCard);

    void addDiscount(OrderDiscountDTO discount);

    void hideDiscount();

    void showMinimumPriceDialog(int price, String currency);

    /**
     * Passes the full checkout state in one call: order and payment, the three configs, the
     * balance, the three promotion lists, the amounts and the payment choice.
     */
    void showPromotionsScreen(OrderDTO order, PaymentDTO payment, OrderConfigDTO orderConfig,
                              PaymentConfigDTO paymentConfig, PointsConfigDTO pointsConfig,
                              BalanceDTO userBalance, List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions, List<PromotionDTO> regularPromotions,
                              long subtotal, long total, long tip,
                              long finalDiscount, long discount, String paymentMethod,
                              PaymentCardDTO paymentCard);

    void showDiscountCodeVerificationProgress();

    void hideDiscountCodeVerificationProgress();

    void showDiscountCodeVerificationError(String error);

    void clearDiscountCode();

    void setOrderComments(String comments);
}
