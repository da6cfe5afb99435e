/*
 * Carries one payment between the app and the backend as plain fields and accessors, with no
 * logic. orderId links the payment to an order when there is one. Like OrderDTO, it holds both id
 * strings and request objects for the commerce and the customer, and each pair is set
 * independently.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A payment in a commerce (alone or for an order). method: "APP", "MASTERPASS",
 * "TICKET_RESTAURANT", "CASH", "DATAPHONE". points: kliks redeemed. paymentUrl: the card
 * payment page to open, when there is one. status: "PENDING", "PAID", "REFUSED_PAYMENT".
 */
public class PaymentDTO {

    private String id;
    /**
     * A second identifier next to id; the class treats both as opaque strings.
     */
    private String transactionId;
    private String orderId;
    private String commerceId;
    private CommerceRequestDTO commerce;
    private String customerId;
    private CustomerRequestDTO customer;
    /**
     * Float amount in the currency named by the currency field; tip is a separate float, and this
     * class does no summing.
     */
    private float amount;
    private String currency;
    private String method;
    /**
     * Refers to a card only by its id string; this class holds no PaymentCardDTO.
     */
    private String paymentCardId;
    /**
     * Whole kliks; 0 when unset, which reads the same as none redeemed.
     */
    private int points;
    private float tip;
    private String comment;
    /**
     * Any string is accepted; the listed statuses are not enforced here.
     */
    private String status;
    /**
     * Null when there is no page to open, so test it before launching anything.
     */
    private String paymentUrl;
    /**
     * The same mutable Date instance is stored and returned, so changes to the returned object
     * change this payment.
     */
    private Date created;

    public PaymentDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getPaymentCardId() {
        return paymentCardId;
    }

    public void setPaymentCardId(String paymentCardId) {
        this.paymentCardId = paymentCardId;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public float getTip() {
        return tip;
    }

    public void setTip(float tip) {
        this.tip = tip;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }
}
