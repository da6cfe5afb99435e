/*
 * Carries one order's data between the app and the backend as plain fields and accessors, with no
 * logic. The commerce and the customer each appear twice, once as an id string and once as a
 * request object. Nothing here keeps each pair consistent, so setting one does not update the
 * other. Prices are floats and kliks are ints. The bag price is the only boxed number, so it alone
 * can be null instead of defaulting to 0.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;
import java.util.List;

/**
 * An order. delivery: "DELIVERY", "TAKE_AWAY" or "ON_SITE". amount: products subtotal.
 * kliks: kliks redeemed; kliksEarned: kliks earned. status: "PENDING", "PAID", "CONFIRMED",
 * "FINISHED", "USER_CANCELLED", "MERCHANT_CANCELLED", "REFUSED_PAYMENT".
 */
public class OrderDTO {

    private String id;
    private String reference;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    /**
     * Any string is stored; the setter does not enforce the three listed modes.
     */
    private String delivery;
    /**
     * The area object itself, not a code; OrderConfigDTO's price and minimum lookups take such an
     * object and treat null as the commerce defaults.
     */
    private DeliveryAreaDTO deliveryArea;
    private String selectedZip;
    /**
     * Kept as text, so no numeric parsing or range check happens here.
     */
    private String tableNumber;
    /**
     * The list reference is stored and returned as is, so adding or removing lines through
     * getProducts changes this order's contents.
     */
    private List<ProductRequestDTO> products;
    private String observations;
    private String currency;
    /**
     * Products subtotal only; deliveryPrice, bagsPrice, tip and discount are separate fields, and
     * this class computes no total from them.
     */
    private float amount;
    private float deliveryPrice;
    /**
     * Boxed Float: null means no bag price was set, while 0 is an explicit zero; unboxing a null
     * through arithmetic or into a float variable throws NullPointerException.
     */
    private Float bagsPrice;
    /**
     * Primitive floats default to 0 when never set, so a zero tip or discount cannot be told apart
     * from a missing one.
     */
    private float tip;
    private float discount;
    private String discountCode;
    private List<String> promotions;
    private DurationDTO deliveryDuration;
    /**
     * java.util.Date is mutable and getPickupTime returns this same instance, so changing the
     * returned Date changes the order's pickup time; the same holds for created.
     */
    private Date pickupTime;
    private Date created;
    private String source;
    private String paymentMethod;
    private String paymentCardId;
    private String paymentId;
    /**
     * Any string is accepted; the setter does not check it against the listed statuses.
     */
    private String status;
    /**
     * Whole kliks only; an unset value reads as 0, the same as redeeming none.
     */
    private int kliks;
    private int kliksEarned;
    /**
     * A per-line breakdown kept apart from products; it is not rebuilt when products changes.
     */
    private OrderSummaryDTO summary;

    public OrderDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReference() {
        return reference;
    }

    public void setReference(String reference) {
        this.reference = reference;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public CustomerRequestDTO getCustomer() {
        return customer;
    }

    public void setCustomer(CustomerRequestDTO customer) {
        this.customer = customer;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public DeliveryAreaDTO getDeliveryArea() {
        return deliveryArea;
    }

    public void setDeliveryArea(DeliveryAreaDTO deliveryArea) {
        this.deliveryArea = deliveryArea;
    }

    public String getSelectedZip() {
        return selectedZip;
    }

    public void setSelectedZip(String selectedZip) {
        this.selectedZip = selectedZip;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public List<ProductRequestDTO> getProducts() {
        return products;
    }

    public void setProducts(List<ProductRequestDTO> products) {
        this.products = products;
    }

    public String getObservations() {
        return observations;
    }

    public void setObservations(String observations) {
        this.observations = observations;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public float getDeliveryPrice() {
        return deliveryPrice;
    }

    public void setDeliveryPrice(float deliveryPrice) {
        this.deliveryPrice = deliveryPrice;
    }

    public Float getBagsPrice() {
        return bagsPrice;
    }

    public void setBagsPrice(Float bagsPrice) {
        this.bagsPrice = bagsPrice;
    }

    public float getTip() {
        return tip;
    }

    public void setTip(float tip) {
        this.tip = tip;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public List<String> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<String> promotions) {
        this.promotions = promotions;
    }

    public DurationDTO getDeliveryDuration() {
        return deliveryDuration;
    }

    public void setDeliveryDuration(DurationDTO deliveryDuration) {
        this.deliveryDuration = deliveryDuration;
    }

    public Date getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(Date pickupTime) {
        this.pickupTime = pickupTime;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getPaymentCardId() {
        return paymentCardId;
    }

    public void setPaymentCardId(String paymentCardId) {
        this.paymentCardId = paymentCardId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getKliks() {
        return kliks;
    }

    public void setKliks(int kliks) {
        this.kliks = kliks;
    }

    public int getKliksEarned() {
        return kliksEarned;
    }

    public void setKliksEarned(int kliksEarned) {
        this.kliksEarned = kliksEarned;
    }

    public OrderSummaryDTO getSummary() {
        return summary;
    }

    public void setSummary(OrderSummaryDTO summary) {
        this.summary = summary;
    }
}
