package com.ixberio.klikinapp.model.error;

/**
 * Body of an error answer of the backend. lastLoginFranchiseName: on an "email already
 * registered" error (HTTP 412), the franchise where that account last signed in.
 */
public class ErrorDTO {

    private int status;
    private String message;
    private String lastLoginFranchiseName;

    public ErrorDTO() {
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getLastLoginFranchiseName() {
        return lastLoginFranchiseName;
    }

    public void setLastLoginFranchiseName(String lastLoginFranchiseName) {
        this.lastLoginFranchiseName = lastLoginFranchiseName;
    }
}
