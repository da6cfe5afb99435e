/*
 * Plain data holder for one service of a commerce: id, owning commerceId, name, description, a
 * price and a DurationDTO, each exposed by a getter and setter.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A bookable service of a commerce.
 */
public class ServiceDTO {

    /**
     * Service id; ResourceDTO.services lists ids of this kind, and BookingsRepository.getResources
     * takes one as serviceId.
     */
    private String id;
    private String commerceId;
    private String name;
    private String description;
    /**
     * A float, so sums of prices can show rounding; it is 0 when unset.
     */
    private float price;
    private DurationDTO duration;

    public ServiceDTO() {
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public DurationDTO getDuration() {
        return duration;
    }

    public void setDuration(DurationDTO duration) {
        this.duration = duration;
    }
}
