/*
 * Request bean carrying a Facebook user's email, id and access token, filled through the
 * three-argument constructor or the setters.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Sign-in or sign-up with a Facebook account.
 */
public class FacebookRegistrationDTO {

    private String email;
    private String facebookId;
    private String accessToken;

    public FacebookRegistrationDTO() {
    }

    /**
     * Each argument goes into the field of the same name; nothing is checked, so a null email or
     * token passes through unchanged.
     */
    public FacebookRegistrationDTO(String email, String facebookId, String accessToken) {
        this.email = email;
        this.facebookId = facebookId;
        this.accessToken = accessToken;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFacebookId() {
        return facebookId;
    }

    public void setFacebookId(String facebookId) {
        this.facebookId = facebookId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
