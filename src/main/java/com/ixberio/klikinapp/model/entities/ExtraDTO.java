package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A group of extra ingredients of a product (at most max of them may be chosen; 0 = no limit).
 */
public class ExtraDTO {

    private String id;
    private String name;
    private int max;
    private List<IngredientDTO> extras;

    public ExtraDTO() {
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

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<IngredientDTO> getExtras() {
        return extras;
    }

    public void setExtras(List<IngredientDTO> extras) {
        this.extras = extras;
    }
}
