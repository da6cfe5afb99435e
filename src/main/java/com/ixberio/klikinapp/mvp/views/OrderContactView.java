/*
 * Declares what an order contact-details screen must offer. It has show and hide error calls for
 * name, email, phone, address, street number and city, and setters for name, email, phone, street
 * name, street number and city. It also covers dialogs for delivery areas, pickup slots, order
 * confirmation and errors, plus a hand-off into the delivery flow.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;
import android.support.annotation.StringRes;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.Date;
import java.util.List;

public interface OrderContactView extends View {

    void hideNameError();

    void hideEmailError();

    void hidePhoneError();

    void hideAddressError();

    void hideStreetNumberError();

    void hideCityError();

    void showNameError();

    void showEmailError();

    void showPhoneError();

    void showAddressError();

    void showStreetNumberError();

    void showCityError();

    void setName(String name);

    void setEmail(String email);

    void setPhone(String phone);

    void setStreetName(String streetName);

    void setStreetNumber(String streetNumber);

    void setCityName(String cityName);

    void showDeliveryAreasDialog(OrderConfigDTO orderConfigDTO);

    void showSelectedOrderConfirmation(Date orderDate);

    void showWrongAddressError();

    void showDeliveryAreaError();

    /**
     * The pickup slots come with a time zone string and the order type, passed as plain strings.
     */
    void showPickupDialog(OrderSlotsDTO orderSlotsDTO, String timezone, String orderType);

    void showErrorDialog(@StringRes int title, @StringRes int message);

    /**
     * This overload takes a DialogInterface.OnClickListener that receives the dialog's button
     * clicks.
     */
    void showErrorDialog(@StringRes int title,
               @StringRes int message,
               DialogInterface.OnClickListener listener);

    /**
     * Passes on the order, its config and the promotions, split into one list per kind, with the
     * first-order promotion passed on its own.
     */
    void startDeliveryFlow(OrderDTO order, OrderConfigDTO orderConfig,
                           List<PromotionDTO> discountPromotions,
                           List<PromotionDTO> giftPromotions,
                           List<PromotionDTO> rewardPromotions,
                           List<PromotionDTO> regularPromotions,
                           List<PromotionDTO> nxMPromotions,
                           PromotionDTO firstOrderPromotion);
}
