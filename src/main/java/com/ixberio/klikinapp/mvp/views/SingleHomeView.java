/*
 * Declares a home screen that combines navigation email, account and login routes, unread
 * messages, and coupon and kliks counts. It also has booking, order and pay buttons, promotions
 * and rewards buttons and screens, a check-in promotion, dialogs, and device registration. Its
 * booking, services, pay, rewards and promotions screen calls share signatures with
 * CommerceDetailsView, while ordering goes through startOrderFlow with a commerce request and
 * order config rather than showOrderScreen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.BalanceDTO;
import com.ixberio.klikinapp.model.entities.BookingConfigDTO;
import com.ixberio.klikinapp.model.entities.CommerceDTO;
import com.ixberio.klikinapp.model.entities.CommerceRequestDTO;
import com.ixberio.klikinapp.model.entities.CustomerDTO;
import com.ixberio.klikinapp.model.entities.ExternalCommerceDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.PaymentDTO;
import com.ixberio.klikinapp.model.entities.PromotionDTO;

import java.util.List;

public interface SingleHomeView extends View {

    void setNavigationEmail(String email);

    void showMyAccountScreen(CustomerDTO customer);

    void showLoginScreen();

    void updateUnreadMessages(int numMessages);

    void showCommerceDetails(String commerceId);

    void showScanScreen();

    void showMyCodeScreen();

    /**
     * showBookingButton takes a beauty-name flag and showOrderButton takes a service-order-type
     * flag, unlike the no-argument versions in CommerceDetailsView.
     */
    void showBookingButton(boolean showBeautyName);

    void hideBookingButton();

    void showOrderButton(boolean serviceOrderType);

    void hideOrderButton();

    void showPayButton();

    void hidePayButton();

    void setKliks(int kliksAmount);

    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig,
                           ExternalCommerceDTO externalCommerce, CustomerDTO customer);

    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);

    void showPayScreen(PaymentDTO payment);

    void startOrderFlow(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);

    void showPromotionsButton();

    void hidePromotionsButton();

    void showRewardsButton();

    void hideRewardsButton();

    void showRewardsScreen(List<PromotionDTO> promotions, BalanceDTO balance,
                           String commerceId, String currency, String logoUrl);

    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId,
                              String currency, String logoUrl);

    void setToolbar(String title, String subtitle);

    void updateCurrentCoupons(int couponsSize);

    /**
     * The info button receives an int resource id rather than text.
     */
    void showInfoButton(int resourceId);

    void showMyCardsMenuItem();

    void setSmallGrid();

    void showAgeRestrictionDialog();

    void hideExclamationMark();

    void showExclamationMark();

    /**
     * The check-in promotion calls match CommerceDetailsView: a setter plus show and hide, each
     * taking an animate flag.
     */
    void setCheckinPromotion(PromotionDTO promotion);

    void showCheckinPromotion(boolean animate);

    void hideCheckinPromotion(boolean animate);

    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);

    void registerDevice();

    void showSurveyDialog(String businessName);

    /**
     * The survey and Tripadvisor dialog signatures are the same as in HomeView.
     */
    void showTripadvisorDialog(String tripadvisorLink, int points, int score);

    void showUnavailableDialog();
}
