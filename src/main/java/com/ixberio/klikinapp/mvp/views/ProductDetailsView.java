/*
 * Declares product customisation: base and total price, extras and comments dialogs, and adding or
 * cancelling the product.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ExtraDTO;

import java.util.List;

public interface ProductDetailsView extends View {

    void setProductBasePrice(float basePrice);

    void updateTotalPrice(float totalPrice);

    void addProduct();

    void cancelProductOrder();

    /**
     * This returns a result to the caller, as getComments does.
     */
    boolean validateProduct();

    void showExtrasDialog(List<ExtraDTO> extras);

    void showCommentsDialog();

    String getComments();
}
