/*
 * Forwards ordering calls to the injected IxberioApi: commerce order settings, time slots,
 * availability, the product catalogue, delivery-area checks, and creating and reading orders. The
 * slot, availability and catalogue calls all take an orderType string, so their answers are tied
 * to the chosen order type.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;
import com.ixberio.klikinapp.model.entities.OrderAreaInfoDTO;
import com.ixberio.klikinapp.model.entities.OrderConfigDTO;
import com.ixberio.klikinapp.model.entities.OrderDTO;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.ProductCategoryDTO;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.List;

import rx.Observable;

public class OrdersRepository {

    private final IxberioApi mApi;

    public OrdersRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<OrderConfigDTO> getOrderConfig(String commerceId) {
        return mApi.getOrderConfig(commerceId);
    }

    /**
     * The OrderSlotsDTO answer can be turned into a filtered list of times with
     * SlotTimeValueDTO.getFromOrderSlots.
     */
    public Observable<OrderSlotsDTO> getOrderSlots(String commerceId, String orderType) {
        return mApi.getOrderSlots(commerceId, orderType);
    }

    public Observable<Boolean> getOrdersAvailability(String commerceId, String orderType) {
        return mApi.getOrdersAvailability(commerceId, orderType);
    }

    public Observable<List<ProductCategoryDTO>> getProductCategories(String commerceId, String orderType) {
        return mApi.getProductCategories(commerceId, orderType);
    }

    /**
     * Looks up products by category id alone, without a commerce id, for example with an id from
     * getProductCategories.
     */
    public Observable<List<ProductDTO>> getProductsByCategory(String categoryId, String orderType) {
        return mApi.getProductsByCategory(categoryId, orderType);
    }

    /**
     * Sends an OrderAreaInfoDTO as the request and returns the DeliveryAreaDTO from the API
     * unchanged.
     */
    public Observable<DeliveryAreaDTO> getDeliveryArea(OrderAreaInfoDTO info) {
        return mApi.getDeliveryArea(info);
    }

    public Observable<OrderDTO> createOrder(OrderDTO order) {
        return mApi.createOrder(order);
    }

    public Observable<OrderDTO> getOrder(String orderId) {
        return mApi.getOrder(orderId);
    }

    public Observable<List<OrderDTO>> getOrdersByCustomer(String customerId) {
        return mApi.getOrdersByCustomer(customerId);
    }
}
