/*
 * Compact copy of a commerce's identifying fields, filled either through setters or by the
 * constructor that reads them from a CommerceDTO.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * The short form of a commerce carried inside orders, payments and surveys.
 */
public class CommerceRequestDTO {

    private String id;
    private String name;
    private String category;
    private AddressDTO address;
    private ImagesDTO logo;

    public CommerceRequestDTO() {
    }

    /**
     * Copies id, name, category, address and logo; address and logo are shared references to the
     * source commerce's objects, not copies.
     */
    public CommerceRequestDTO(CommerceDTO commerce) {
        // A null commerce leaves every field null instead of throwing, so the caller gets an empty
        // request object.
        if (commerce != null) {
            this.id = commerce.getId();
            this.name = commerce.getName();
            this.category = commerce.getCategory();
            this.address = commerce.getAddress();
            this.logo = commerce.getLogo();
        }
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public void setLogo(ImagesDTO logo) {
        this.logo = logo;
    }
}
