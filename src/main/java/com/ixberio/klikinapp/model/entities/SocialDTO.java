/*
 * Plain holder of four link strings for a commerce, each with a getter and setter and no logic.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Social network links of a commerce.
 */
public class SocialDTO {

    /**
     * All four start null, and nothing here checks their format.
     */
    private String facebook;
    private String twitter;
    private String instagram;
    private String tripadvisor;

    public SocialDTO() {
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }

    public void setTripadvisor(String tripadvisor) {
        this.tripadvisor = tripadvisor;
    }
}
