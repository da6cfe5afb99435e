/*
 * Holds three URL strings for the small, medium and large sizes of one image, each with a getter
 * and setter; any of them may be null.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Scaled copies of an image (URLs).
 */
public class ThumbnailsDTO {

    private String small;
    private String medium;
    private String large;

    public ThumbnailsDTO() {
    }

    public String getSmall() {
        return small;
    }

    public void setSmall(String small) {
        this.small = small;
    }

    public String getMedium() {
        return medium;
    }

    public void setMedium(String medium) {
        this.medium = medium;
    }

    public String getLarge() {
        return large;
    }

    public void setLarge(String large) {
        this.large = large;
    }
}
