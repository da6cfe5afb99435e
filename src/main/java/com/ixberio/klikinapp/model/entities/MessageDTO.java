/*
 * Mutable bean for a message, tied by id strings to a customer and a commerce, with a title, a
 * body and two dates.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.Date;

/**
 * A message to a customer; read is null while unread.
 */
public class MessageDTO {

    private String id;
    private String customerId;
    private String commerceId;
    private String title;
    private String body;
    /**
     * Both dates are mutable java.util.Date objects returned as stored, so changing one through a
     * getter changes this message.
     */
    private Date created;
    /**
     * Callers test for null to tell an unread message from a read one; once set, it holds the time
     * the message was read.
     */
    private Date read;

    public MessageDTO() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public Date getRead() {
        return read;
    }

    public void setRead(Date read) {
        this.read = read;
    }
}
