/*
 * Declares a category browser that lists categories or products and opens a single category or
 * product screen.
 */
package com.ixberio.klikinapp.mvp.views;

import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;

import java.util.List;

public interface OrderCategoriesView extends View {

    void showCategories(List<ProductCategoryDTO> categories);

    void showProducts(List<ProductDTO> products);

    void showCategoryScreen(ProductCategoryDTO category);

    void showProductScreen(ProductDTO product);
}
