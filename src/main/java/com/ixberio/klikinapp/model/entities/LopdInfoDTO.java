/*
 * Mutable bean naming an accepted contract by contractId, together with the preferences string
 * chosen for it; neither value is checked here.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A privacy contract a user has accepted.
 */
public class LopdInfoDTO {

    private String contractId;
    private String preferences;

    public LopdInfoDTO() {
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public String getPreferences() {
        return preferences;
    }

    public void setPreferences(String preferences) {
        this.preferences = preferences;
    }
}
