/*
 * Declares what a presenter drives on a cart's promotions and payment step. This covers the kliks
 * balance and its currency value, and reward, promotion and gift lists, each with a hide
 * counterpart. It also covers the running total, the pay button state, the payment method and
 * pickup slots, plus confirmation, cancellation and error outcomes.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;

import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface CartPromotionsView extends View {

    void showChangeKliksLayout();

    void hideChangeKliksLayout();

    void showKliks(long kliks);

    /**
     * Kliks amounts in this interface are long, while RewardDetailsView, RewardsListView and
     * SingleHomeView pass kliks as int.
     */
    void updateKliksPrice(long kliksValue, String currency);

    void updateKliksUsed(long kliks);

    void showRemainingKliks(long remainingKliks);

    void showRewards(List<PromotionDTO> rewardList);

    void hideRewards();

    void showPromotions(List<PromotionDTO> promotionList);

    void hidePromotions();

    void showGifts(List<PromotionDTO> giftList, OrderDTO order);

    void hideGifts();

    void updateTotal(float price, String currency);

    void enablePayButton();

    void disablePayButton();

    void showMinimumPriceDialog(int minimumDeliveryPrice, String currency);

    void enablePaymentMethod(String paymentMethod);

    void showPaymentScreen(PaymentDTO payment, OrderDTO order, OrderConfigDTO orderConfig);

    void showPaymentConfirmation(String orderAlias, OrderDTO order, OrderConfigDTO orderConfig);

    void showMasterpassPaymentConfirmed();

    void showMasterpassPaymentCancelled();

    void showPickupDialog(OrderSlotsDTO orderSlots, String timezone, String orderType);

    void end();

    void showErrorDialog(int titleResource, int messageResource);

    /**
     * This overload of the two-resource error dialog also takes a positive-button listener, so the
     * caller can react when the user confirms.
     */
    void showErrorDialog(int titleResource, int messageResource, DialogInterface.OnClickListener positiveListener);
}
