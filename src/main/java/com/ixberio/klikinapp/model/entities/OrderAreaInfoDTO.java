/*
 * Mutable bean for finding the delivery area of a destination, giving a commerceId and the
 * destination both as an AddressDTO and as lat/lng coordinates.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Where a delivery goes, to ask the backend which delivery area serves it.
 */
public class OrderAreaInfoDTO {

    private String commerceId;
    private AddressDTO address;
    /**
     * Primitive doubles default to 0, so unset coordinates look like a real point at 0, 0.
     */
    private double lat;
    private double lng;

    public OrderAreaInfoDTO() {
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
