/*
 * Declares the calls a presenter makes on the cart details screen. These cover choosing an order
 * type, listing the chosen cart products with their subtotal, showing or hiding delivery price and
 * duration, warning about a minimum price, and moving on to payment options. Separate setters pass
 * the order, its config, gift promotions and the first-order promotion to the view.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CartProductDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartDetailsView extends View {

    void showOrderType(String type);

    void showTypeSelectionScreen(CommerceRequestDTO commerce, OrderConfigDTO config);

    void showProductsScreen();

    void showChoosenProducts(List<CartProductDTO> products);

    void updateSubtotal(float subtotal);

    /**
     * Promotions arrive already split into five typed lists plus one first-order promotion.
     * MyOrdersView, NewOrderView, OrderDetailsView and OrderTypeView use the same parameter shape.
     */
    void showPaymentOptions(OrderDTO order, PaymentDTO payment, OrderConfigDTO config,
                            List<PromotionDTO> discountPromotions,
                            List<PromotionDTO> giftPromotions,
                            List<PromotionDTO> rewardPromotions,
                            List<PromotionDTO> regularPromotions,
                            List<PromotionDTO> nxMPromotions,
                            PromotionDTO firstOrderPromotion);

    void showMinimumPriceDialog(int minimumPrice, String currency);

    void showDeliveryPrice(int price, String currency);

    /**
     * The duration is paired with an int resource id, the same pair that
     * OrderConfirmationView.showDeliveryDuration takes.
     */
    void showDeliveryDuration(int duration, int durationResId);

    void hideDeliveryPrice();

    void hideDeliveryDuration();

    void setOrder(OrderDTO order);

    void setOrderConfig(OrderConfigDTO config);

    void setGiftPromotions(List<PromotionDTO> gifts);

    void setFirstOrderPromotion(PromotionDTO promotion);
}
