/*
 * Mutable bean with the customer fields an order or payment carries: email, code, a single
 * fullName string, phone and an address. It keeps no id and has no link to CustomerDTO, so callers
 * fill each field themselves.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Customer data carried inside an order or a payment.
 */
public class CustomerRequestDTO {

    private String email;
    private String code;
    /**
     * A single string, unlike CustomerDTO, which keeps name and last name apart.
     */
    private String fullName;
    private String phone;
    private AddressDTO address;

    public CustomerRequestDTO() {
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }
}
