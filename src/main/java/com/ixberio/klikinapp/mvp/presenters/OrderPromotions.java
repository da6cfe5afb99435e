/*
 * Sorts a list of promotions into the buckets the ordering flows pass on. OrderTypePresenter and
 * OrderDetailsPresenter read the package-private fields directly.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * The promotions an order carries through the ordering screens, sorted from the commerce's order
 * promotions: the rewards (type REWARD, paid with kliks), then by subtype.
 */
final class OrderPromotions {

    final List<PromotionDTO> discount = new ArrayList<>();
    final List<PromotionDTO> gift = new ArrayList<>();
    final List<PromotionDTO> reward = new ArrayList<>();
    final List<PromotionDTO> regular = new ArrayList<>();
    final List<PromotionDTO> nxm = new ArrayList<>();
    /**
     * Only one first-order promotion is kept; with several in the list the last one wins, and it
     * is null when there are none.
     */
    PromotionDTO firstOrder;

    static OrderPromotions from(List<PromotionDTO> orderPromotions) {
        OrderPromotions result = new OrderPromotions();
        // A null list yields empty lists and a null firstOrder, which presenters use as their
        // starting state.
        if (orderPromotions != null) {
            for (PromotionDTO promotion : orderPromotions) {
                // Type is checked before subtype, so a REWARD promotion lands only in reward
                // whatever its subtype.
                if ("REWARD".equals(promotion.getType())) {
                    result.reward.add(promotion);
                    continue;
                }
                // A switch on a null String throws NullPointerException; mapping null to "" sends
                // such promotions to regular instead.
                String subtype = promotion.getSubtype() == null ? "" : promotion.getSubtype();
                switch (subtype) {
                    case "PROMOTION_ORDER_GIFT":
                        result.gift.add(promotion);
                        break;
                    case "PROMOTION_ORDER_FIRST":
                        result.firstOrder = promotion;
                        break;
                    case "PROMOTION_ORDER_DISCOUNT":
                        result.discount.add(promotion);
                        break;
                    case "PROMOTION_ORDER_NXM":
                        result.nxm.add(promotion);
                        break;
                    default:
                        result.regular.add(promotion);
                        break;
                }
            }
        }
        return result;
    }
}
