/*
 * Declares promotion details: name, description, image and conditions, and a redeem button shown
 * or hidden. It also has confirmation, use-now and stored-coupon dialogs, a confirmation screen
 * with a coupon and code, and finish.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

public interface PromotionDetailsView extends View {

    void setName(String name);

    void setDescription(String description);

    void setImage(String imageUrl);

    void showRedeemButton();

    void hideRedeemButton();

    void showConfirmationDialog();

    void showUseNowDialog(CouponDTO coupon);

    void showConfirmationScreen(CouponDTO coupon, String code);

    void showStoredCouponDialog();

    void finish();

    void showConditions(String conditions);
}
