/*
 * Declares a coupon screen showing title, description, image and commerce, plus a confirmation
 * screen that takes the coupon and a code.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CouponDTO;

public interface CouponDetailsView extends View {

    void setTitle(String title);

    void setDescription(String description);

    void setImage(String imageUrl);

    void showConfirmationScreen(CouponDTO coupon, String code);

    void setCommerce(String commerce);
}
