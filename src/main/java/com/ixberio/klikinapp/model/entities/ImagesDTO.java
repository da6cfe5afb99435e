/*
 * Mutable bean holding an image URL and a ThumbnailsDTO; both are stored and returned by
 * reference, and either may be null.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * An image (URL) with its thumbnails.
 */
public class ImagesDTO {

    private String url;
    private ThumbnailsDTO thumbnails;

    public ImagesDTO() {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ThumbnailsDTO getThumbnails() {
        return thumbnails;
    }

    public void setThumbnails(ThumbnailsDTO thumbnails) {
        this.thumbnails = thumbnails;
    }
}
