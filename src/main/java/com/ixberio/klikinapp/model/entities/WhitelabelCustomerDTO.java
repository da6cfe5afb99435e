/*
 * Wraps a single customerId; PointsRepository.addCustomerToFranchise sends it and gets one of the
 * same type back.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Adds a customer to the franchise.
 */
public class WhitelabelCustomerDTO {

    private String customerId;

    public WhitelabelCustomerDTO() {
    }

    public WhitelabelCustomerDTO(String customerId) {
        this.customerId = customerId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }
}
