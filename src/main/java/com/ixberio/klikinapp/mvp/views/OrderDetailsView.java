/*
 * Declares the details of a single order: a title by int resource, a not-paid message, the order
 * itself, delivery duration, and a repeat-order flow.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface OrderDetailsView extends View {

    /**
     * The title is an int here, unlike the String setTitle in CouponDetailsView and
     * OrderConfirmationView.
     */
    void setTitle(int title);

    void setNotPaidMessage();

    void showOrder(OrderDTO order);

    /**
     * The duration comes with lower and upper ints instead of the resource id that the other
     * showDeliveryDuration calls take.
     */
    void showDeliveryDuration(int minutes, int lower, int upper);

    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO config,
                              List<PromotionDTO> discountPromotions,
                              List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions,
                              List<PromotionDTO> regularPromotions,
                              List<PromotionDTO> nxMPromotions,
                              PromotionDTO firstOrderPromotion);
}
