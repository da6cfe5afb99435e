/*
 * Declares the commerce details screen a presenter drives. It includes the toolbar and header;
 * booking, order, pay and catalogue buttons with show and hide pairs; and counters for kliks,
 * rewards and promotions. It also covers contact and social links, opening hours, features, a
 * check-in promotion, favourite state, and birth-date or age dialogs. Navigation calls carry the
 * DTOs the next screen needs, such as booking config, order config, payment or reward balance.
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

public interface CommerceDetailsView extends View {

    void setToolbar(String name, String subtitle);

    void setHeaderImage(CommerceDTO commerce);

    void showBookingButton();

    void hideBookingButton();

    void showOrderButton();

    void hideOrderButton();

    void showPayButton();

    void hidePayButton();

    /**
     * The booking screen takes the commerce, its booking config, an external commerce and the
     * customer. showServicesScreen takes only the commerce and the booking config.
     */
    void showBookingScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig,
                           ExternalCommerceDTO externalCommerce, CustomerDTO customer);

    void showServicesScreen(CommerceDTO commerce, BookingConfigDTO bookingConfig);

    void showOrderScreen(CommerceRequestDTO commerceRequest, OrderConfigDTO orderConfig);

    void showPayScreen(PaymentDTO payment);

    void setKliksCounter(int kliks);

    void setRewardsCounter(int rewards);

    void setPromotionsCounter(int promotions);

    void showCatalogueButton();

    void hideCatalogueButton();

    /**
     * The rewards screen gets a balance alongside the list. showPromotionsScreen takes the same
     * commerce id, currency and logo URL but no balance.
     */
    void showRewardsScreen(List<PromotionDTO> rewards, BalanceDTO balance, String commerceId,
                           String currency, String logoUrl);

    void showPromotionsScreen(List<PromotionDTO> promotions, String commerceId, String currency,
                              String logoUrl);

    void showBasicInfo(String name, String description);

    void showPhone(String phone);

    void hidePhone();

    void showOpeningHours(String openingHours);

    void hideOpeningHours();

    void showUnavailableDialog();

    void showAlertBirthDateDialog();

    void showAgeRestrictionDialog();

    void showBirthDateDialog();

    void setFavIcon(boolean isFav);

    void setCheckinPromotion(PromotionDTO checkinPromotion);

    /**
     * This boolean, and the one on hideCheckinPromotion, chooses whether the change is animated.
     */
    void showCheckinPromotion(boolean animate);

    void hideCheckinPromotion(boolean animate);

    void showPromotionScreen(CommerceDTO commerce, PromotionDTO promotion);

    void showCatalogueScreen(CommerceDTO commerce, OrderConfigDTO orderConfig);

    void showWeb();

    void hideWeb();

    void showTwitter();

    void hideTwitter();

    void showFacebook();

    void hideFacebook();

    void showEmail();

    void hideEmail();

    void showInstagram();

    void hideInstagram();

    void showTripadvisor();

    void hideTripadvisor();

    void showFeatures(List<String> features);
}
