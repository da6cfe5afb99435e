/*
 * Declares a favourite-commerce list that is cleared and filled, and that leads to account
 * confirmation for a chosen commerce.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public interface FavoriteCommercesListView extends View {

    void clearList();

    void setCommerces(List<CommerceDTO> commerces);

    void showConfirmationAccountScreen(CommerceDTO commerce);
}
