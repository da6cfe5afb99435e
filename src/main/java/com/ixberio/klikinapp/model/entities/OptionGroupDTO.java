/*
 * Mutable bean grouping OptionDTO choices with min and max bounds on how many may be picked. The
 * bounds are only stored here, and enforcing them is left to callers.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.List;

/**
 * A group of options of a product, from which min to max must be chosen.
 */
public class OptionGroupDTO {

    private String id;
    private String name;
    /**
     * Primitive ints default to 0; nothing checks that min ≤ max or that max fits the size of
     * options.
     */
    private int min;
    private int max;
    private List<OptionDTO> options;

    public OptionGroupDTO() {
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

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<OptionDTO> getOptions() {
        return options;
    }

    public void setOptions(List<OptionDTO> options) {
        this.options = options;
    }
}
