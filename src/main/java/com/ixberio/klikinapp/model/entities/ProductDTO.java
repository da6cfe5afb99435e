/*
 * Describes one menu product as plain fields and accessors. Its only special handling is in JSON
 * mapping, where Gson reads allergens through a custom adapter instead of its default list
 * handling.
 */
package com.ixberio.klikinapp.model.entities;

import com.google.gson.annotations.JsonAdapter;
import com.ixberio.klikinapp.utils.GsonListOfStringToListOfAllergenAdapter;
import java.util.List;

/**
 * A product of a commerce's menu. allergens are sent as a list of names, e.g. ["GLUTEN","MILK"].
 */
public class ProductDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    /**
     * Base price as a float; option and extra prices are not added here, unlike the summed fields
     * of ProductRequestDTO.
     */
    private float price;
    /**
     * Photos are ImagesDTO objects, null when never set.
     */
    private List<ImagesDTO> photos;
    /**
     * Gson applies this adapter to this field only, so the list of names becomes Allergen values
     * without a global type adapter.
     */
    @JsonAdapter(GsonListOfStringToListOfAllergenAdapter.class)
    private List<Allergen> allergens;
    /**
     * Option groups and extras are nested DTO lists, stored and returned as the same references.
     */
    private List<OptionGroupDTO> optionGroups;
    private List<ExtraDTO> extras;

    public ProductDTO() {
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImagesDTO> photos) {
        this.photos = photos;
    }

    public List<Allergen> getAllergens() {
        return allergens;
    }

    public void setAllergens(List<Allergen> allergens) {
        this.allergens = allergens;
    }

    public List<OptionGroupDTO> getOptionGroups() {
        return optionGroups;
    }

    public void setOptionGroups(List<OptionGroupDTO> optionGroups) {
        this.optionGroups = optionGroups;
    }

    public List<ExtraDTO> getExtras() {
        return extras;
    }

    public void setExtras(List<ExtraDTO> extras) {
        this.extras = extras;
    }
}
