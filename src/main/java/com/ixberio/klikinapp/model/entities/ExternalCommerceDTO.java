/*
 * Mutable bean linking a commerce's own id to the id it has with an outside provider, named by the
 * provider string. It only holds this mapping and calls no provider.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Id of a commerce in an outside booking provider (e.g. "cover").
 */
public class ExternalCommerceDTO {

    /**
     * The commerce's id in this app, as opposed to externalCommerceId.
     */
    private String commerceId;
    private String provider;
    private String externalCommerceId;

    public ExternalCommerceDTO() {
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getProvider() {
        return provider;
    }

    public void setProvider(String provider) {
        this.provider = provider;
    }

    public String getExternalCommerceId() {
        return externalCommerceId;
    }

    public void setExternalCommerceId(String externalCommerceId) {
        this.externalCommerceId = externalCommerceId;
    }
}
