/*
 * Declares the order history list with an empty message. It also starts a repeat-order flow that
 * takes the order, its config, and promotions split into five lists plus one first-order
 * promotion, as OrderDetailsView does.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface MyOrdersView extends View {

    void showOrders(List<OrderDTO> orders);

    void showEmptyMessage();

    void startRepeatOrderFlow(OrderDTO order, OrderConfigDTO config,
                              List<PromotionDTO> discountPromotions,
                              List<PromotionDTO> giftPromotions,
                              List<PromotionDTO> rewardPromotions,
                              List<PromotionDTO> regularPromotions,
                              List<PromotionDTO> nxMPromotions,
                              PromotionDTO firstOrderPromotion);
}
