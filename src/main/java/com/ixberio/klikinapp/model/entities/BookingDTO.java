/*
 * Mutable bean describing one booking. Every field has a plain getter and setter, and the class
 * validates nothing, so status may hold any text, not only the two values named above. It carries
 * both commerceId and a nested commerce object, and both id and name for the service and the
 * resource; each of these is set independently.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A booking of a service. status: "PENDING" (not confirmed yet) or "CONFIRMED".
 */
public class BookingDTO {

    private String id;
    private String commerceId;
    /**
     * Nested commerce data; it may be null even when commerceId is set, since the two are set
     * separately.
     */
    private CommerceRequestDTO commerce;
    private String customerId;
    private String serviceId;
    private String serviceName;
    private String resourceId;
    private String resourceName;
    /**
     * The Date object itself is stored and returned, so a caller that changes it also changes this
     * booking.
     */
    private Date date;
    /**
     * A primitive that reads 0 when unset. Currency.format(currency, price) renders it with two
     * decimals; for example, 12.5 with "EUR" gives "12,50 €".
     */
    private float price;
    private String currency;
    private String name;
    /**
     * Free text stored as given, with no format check.
     */
    private String phone;
    private String comments;
    /**
     * Callers compare this as text; the class defines no constants for it.
     */
    private String status;

    public BookingDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getResourceId() {
        return resourceId;
    }

    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public String getResourceName() {
        return resourceName;
    }

    public void setResourceName(String resourceName) {
        this.resourceName = resourceName;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
