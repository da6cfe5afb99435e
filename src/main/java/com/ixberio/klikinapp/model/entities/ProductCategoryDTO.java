/*
 * Describes a menu category that can nest: subcategories holds more ProductCategoryDTO objects,
 * forming a tree with no depth limit or cycle check.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A category of a commerce's menu or catalogue.
 */
public class ProductCategoryDTO {

    private String id;
    private String commerceId;
    private String name;
    /**
     * Null or empty for a leaf; code that walks the tree recurses into each child and must handle
     * null.
     */
    private List<ProductCategoryDTO> subcategories;

    public ProductCategoryDTO() {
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

    public List<ProductCategoryDTO> getSubcategories() {
        return subcategories;
    }

    public void setSubcategories(List<ProductCategoryDTO> subcategories) {
        this.subcategories = subcategories;
    }
}
