/*
 * Mutable bean of a franchise's public data: its id, its name, a doubleLopd flag and the
 * contractId of its privacy contract.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Public data of the franchise: name and its own privacy contract (doubleLopd).
 */
public class FranchisePublicInfoDTO {

    private String id;
    private String name;
    /**
     * A primitive boolean, so an unset value reads as false.
     */
    private boolean doubleLopd;
    /**
     * May be null; nothing here ties whether it is set to the doubleLopd flag.
     */
    private String contractId;

    public FranchisePublicInfoDTO() {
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

    public boolean isDoubleLopd() {
        return doubleLopd;
    }

    public void setDoubleLopd(boolean doubleLopd) {
        this.doubleLopd = doubleLopd;
    }

    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
}
