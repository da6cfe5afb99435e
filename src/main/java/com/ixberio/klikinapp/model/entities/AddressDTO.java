package com.ixberio.klikinapp.model.entities;

/**
 * Postal address of a commerce or of a delivery customer.
 */
public class AddressDTO {

    private String street;
    private String city;
    private String zip;

    public AddressDTO() {
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    /**
     * Text shown as a one-line subtitle: "street - city" (missing parts left out).
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (street != null && !street.trim().isEmpty()) {
            text.append(street.trim());
        }
        if (city != null && !city.trim().isEmpty()) {
            if (text.length() > 0) {
                text.append(" - ");
            }
            text.append(city.trim());
        }
        return text.toString();
    }
}
