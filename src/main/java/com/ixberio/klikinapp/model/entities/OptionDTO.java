/*
 * Mutable bean for one choice inside an OptionGroupDTO, with an id, a name and a float price that
 * reads 0 when unset.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * One choice of an option group.
 */
public class OptionDTO {

    private String id;
    private String name;
    private float price;

    public OptionDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }
}
