/*
 * Plain data holder for one resource of a commerce: its id, the owning commerceId, a display name
 * and a list of service ids, each with a getter and setter and no logic.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A professional (or other resource) of a commerce and the ids of the services it gives.
 */
public class ResourceDTO {

    private String id;
    private String commerceId;
    private String name;
    /**
     * Holds service ids as strings, not ServiceDTO objects; the list is stored and returned by
     * reference.
     */
    private List<String> services;

    public ResourceDTO() {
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

    public List<String> getServices() {
        return services;
    }

    public void setServices(List<String> services) {
        this.services = services;
    }
}
