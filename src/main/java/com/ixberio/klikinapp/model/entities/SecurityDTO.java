/*
 * Plain holder for the result of an authentication call; its four fields are only set and read
 * through getters and setters.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Answer of login, registration and token refresh: user id, session token, customer id.
 */
public class SecurityDTO {

    private String id;
    private String token;
    private String customerId;
    /**
     * Primitive flag, false unless set; isNewUser is its getter, following the boolean naming
     * convention.
     */
    private boolean newUser;

    public SecurityDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public boolean isNewUser() {
        return newUser;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
    }
}
