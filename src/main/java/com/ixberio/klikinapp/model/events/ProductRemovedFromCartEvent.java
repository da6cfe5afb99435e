package com.ixberio.klikinapp.model.events;

import com.ixberio.klikinapp.model.entities.ProductRequestDTO;

/**
 * Posted on the EventBus when one unit of a product is removed from the cart.
 */
public class ProductRemovedFromCartEvent {

    private final ProductRequestDTO mProductRequestDTO;

    public ProductRemovedFromCartEvent(ProductRequestDTO productRequestDTO) {
        mProductRequestDTO = productRequestDTO;
    }

    public ProductRequestDTO getProductRequestDTO() {
        return mProductRequestDTO;
    }
}
