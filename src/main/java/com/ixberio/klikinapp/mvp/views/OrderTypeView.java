/*
 * Declares the order-type step: on-site, delivery and take-away buttons shown or hidden, table and
 * name dialogs, a discount message, pickup slots with a timezone, and a selected-time
 * confirmation. From here it either starts an order flow or a delivery flow with identical
 * arguments, or returns the chosen type, name and table.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.Date;
import java.util.List;

public interface OrderTypeView extends View {

    void showTableDialog(boolean mandatory);

    void showNameDialog();

    void showOnSiteButton();

    void hideOnSiteButton();

    void showDeliveryButton();

    void showTakeAwayButton();

    void hideDeliveryButton();

    void hideTakeAwayButton();

    void startOrderFlow(OrderDTO order, OrderConfigDTO orderConfig,
                        List<PromotionDTO> discountPromotions,
                        List<PromotionDTO> giftPromotions,
                        List<PromotionDTO> rewardPromotions,
                        List<PromotionDTO> regularPromotions,
                        List<PromotionDTO> nxMPromotions,
                        PromotionDTO firstOrderPromotion);

    /**
     * This has the same parameters as startOrderFlow, so only the choice of method distinguishes
     * the delivery path.
     */
    void startDeliveryFlow(OrderDTO order, OrderConfigDTO orderConfig,
                           List<PromotionDTO> discountPromotions,
                           List<PromotionDTO> giftPromotions,
                           List<PromotionDTO> rewardPromotions,
                           List<PromotionDTO> regularPromotions,
                           List<PromotionDTO> nxMPromotions,
                           PromotionDTO firstOrderPromotion);

    void showDiscount(int discount, int resMessage);

    /**
     * This matches CartPromotionsView.showPickupDialog, taking order slots, a timezone string and
     * the order type.
     */
    void showPickupDialog(OrderSlotsDTO orderSlots, String timezone, String orderType);

    void showSelectedOrderConfirmation(Date date);

    void returnResult(String orderType, String name, String table);
}
