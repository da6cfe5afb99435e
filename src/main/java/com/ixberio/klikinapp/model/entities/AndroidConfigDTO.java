/*
 * Plain holder with a getter and a setter per field and no validation; both fields stay null until
 * set.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Published Android version of the app and where to get it.
 */
public class AndroidConfigDTO {

    /**
     * Stored as text, so any version comparison is left to the caller.
     */
    private String publishedVersion;
    private String storeUrl;

    public AndroidConfigDTO() {
    }

    public String getPublishedVersion() {
        return publishedVersion;
    }

    public void setPublishedVersion(String publishedVersion) {
        this.publishedVersion = publishedVersion;
    }

    public String getStoreUrl() {
        return storeUrl;
    }

    public void setStoreUrl(String storeUrl) {
        this.storeUrl = storeUrl;
    }
}
