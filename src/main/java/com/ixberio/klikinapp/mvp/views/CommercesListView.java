/*
 * Declares a commerce list that can be filled, cleared, open one commerce or switch to the map.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public interface CommercesListView extends View {

    void setCommerces(List<CommerceDTO> commerces);

    void clearList();

    void showCommerce(CommerceDTO commerce);

    void showMap();
}
