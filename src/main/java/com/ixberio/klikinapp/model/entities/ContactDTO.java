/*
 * Mutable bean with the web, phone and email strings of a commerce; nothing here checks their
 * format, and any of them may be null.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Contact data of a commerce.
 */
public class ContactDTO {

    private String web;
    private String phone;
    private String email;

    public ContactDTO() {
    }

    public String getWeb() {
        return web;
    }

    public void setWeb(String web) {
        this.web = web;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
