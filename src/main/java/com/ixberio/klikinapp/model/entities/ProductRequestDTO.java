/*
 * Represents one cart line. It carries the product's identity, the chosen options and extras both
 * as ids and as detail strings with their summed prices, and the customer's comments. equals and
 * hashCode cover all thirteen fields, so two lines match only when every field matches, which lets
 * collections find an identical entry.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;
import java.util.Objects;

/**
 * One unit of a product in the cart / an order, with its chosen options and extras (ids,
 * names and summed prices) and the customer's comments. Equal values are the same cart line.
 */
public class ProductRequestDTO {

    private String id;
    private String commerceId;
    private String categoryId;
    private String name;
    private String description;
    private float price;
    /**
     * Ids of the chosen options; the matching names sit in optionsDetails, and nothing here keeps
     * the two lists in step.
     */
    private List<String> options;
    private List<String> optionsDetails;
    /**
     * The options' summed price is kept in one float and not rebuilt from options; update it
     * together with options and optionsDetails, or equality will treat lines with the same choices
     * as different.
     */
    private float optionsPrices;
    private List<String> extras;
    private List<String> extrasDetails;
    private float extrasPrices;
    private String comments;

    public ProductRequestDTO() {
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

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public List<String> getOptionsDetails() {
        return optionsDetails;
    }

    public void setOptionsDetails(List<String> optionsDetails) {
        this.optionsDetails = optionsDetails;
    }

    public float getOptionsPrices() {
        return optionsPrices;
    }

    public void setOptionsPrices(float optionsPrices) {
        this.optionsPrices = optionsPrices;
    }

    public List<String> getExtras() {
        return extras;
    }

    public void setExtras(List<String> extras) {
        this.extras = extras;
    }

    public List<String> getExtrasDetails() {
        return extrasDetails;
    }

    public void setExtrasDetails(List<String> extrasDetails) {
        this.extrasDetails = extrasDetails;
    }

    public float getExtrasPrices() {
        return extrasPrices;
    }

    public void setExtrasPrices(float extrasPrices) {
        this.extrasPrices = extrasPrices;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
        // ProductRequestDTO.
        if (o == null || getClass() != o.getClass()) return false;
        ProductRequestDTO that = (ProductRequestDTO) o;
        // Lists compare element by element in order, so options ["a","b"] and ["b","a"] differ,
        // and a null list differs from an empty one; Float.compare treats 0.0 and -0.0 as
        // different and NaN as equal to itself.
        return Objects.equals(id, that.id)
                && Objects.equals(commerceId, that.commerceId)
                && Objects.equals(categoryId, that.categoryId)
                && Objects.equals(name, that.name)
                && Objects.equals(description, that.description)
                && Float.compare(that.price, price) == 0
                && Objects.equals(options, that.options)
                && Objects.equals(optionsDetails, that.optionsDetails)
                && Float.compare(that.optionsPrices, optionsPrices) == 0
                && Objects.equals(extras, that.extras)
                && Objects.equals(extrasDetails, that.extrasDetails)
                && Float.compare(that.extrasPrices, extrasPrices) == 0
                && Objects.equals(comments, that.comments);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields with the floats boxed, consistent with equals; every
        // field has a setter, so a line changed after being put in a HashSet or used as a HashMap
        // key stays under its old hash and lookups miss it.
        return Objects.hash(id, commerceId, categoryId, name, description, price, options, optionsDetails, optionsPrices, extras, extrasDetails, extrasPrices, comments);
    }
}
