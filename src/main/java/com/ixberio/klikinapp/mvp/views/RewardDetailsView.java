/*
 * Declares reward details: current kliks, name, description, int price, image and conditions. It
 * also has a redeem button shown or hidden, a confirmation dialog, and a confirmation screen with
 * the promotion and a code.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.PromotionDTO;

public interface RewardDetailsView extends View {

    void setCurrentKliks(int currentKliks);

    void setName(String name);

    void setDescription(String description);

    void setPrice(int price);

    void showRedeemButton();

    void hideRedeemButton();

    void showConfirmationDialog();

    void showConfirmationScreen(PromotionDTO promotion, String code);

    void setImage(String imageUrl);

    void showConditions(String conditions);
}
