/*
 * Declares the host of a new order. Fragments are added with addFragment and removed with
 * removeLastFragment. A counter, a price with currency, and a details button with show and hide
 * reflect the order.
 */
package com.ixberio.klikinapp.mvp.views;

import androidx.fragment.app.Fragment;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface NewOrderView extends View {

    void addFragment(Fragment fragment);

    void removeLastFragment();

    void updateCounter(int counter);

    void updatePrice(float price, String currency);

    /**
     * Order config comes first here, whereas the repeat-order and start-flow calls in the other
     * views take the order first.
     */
    void showOrderDetails(OrderConfigDTO config, OrderDTO order,
                          List<PromotionDTO> discountPromotions,
                          List<PromotionDTO> giftPromotions,
                          List<PromotionDTO> rewardPromotions,
                          List<PromotionDTO> regularPromotions,
                          List<PromotionDTO> nxMPromotions,
                          PromotionDTO firstOrderPromotion);

    void showDetailsButton();

    void hideDetailsButton();
}
