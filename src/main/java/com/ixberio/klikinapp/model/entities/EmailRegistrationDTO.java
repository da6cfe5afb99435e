/*
 * Bean for an email sign-up, built either empty and then filled through setters or through the
 * three-argument constructor.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Sign-up with email and password. lopdPreferences: "ALL_EMAILS" or "ONLY_TRANSACTIONS".
 */
public class EmailRegistrationDTO {

    private String username;
    private String password;
    private String lopdPreferences;

    public EmailRegistrationDTO() {
    }

    /**
     * The email argument goes into the username field, so the request names it username; the
     * password is held as a plain string and nothing is checked.
     */
    public EmailRegistrationDTO(String email, String password, String lopdPreferences) {
        this.username = email;
        this.password = password;
        this.lopdPreferences = lopdPreferences;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getLopdPreferences() {
        return lopdPreferences;
    }

    public void setLopdPreferences(String lopdPreferences) {
        this.lopdPreferences = lopdPreferences;
    }
}
