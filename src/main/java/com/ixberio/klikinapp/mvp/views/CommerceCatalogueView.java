/*
 * Declares how a catalogue screen shows a menu that maps each product category to its products, or
 * an empty state.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;
import java.util.Map;

public interface CommerceCatalogueView extends View {

    void showMenu(Map<ProductCategoryDTO, List<ProductDTO>> menu);

    void showEmptyMenu();
}
