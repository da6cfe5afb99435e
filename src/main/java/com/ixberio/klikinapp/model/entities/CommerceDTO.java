/*
 * Holds one commerce's data as a mutable bean, with a no-argument constructor and a getter and
 * setter for each field. Two helpers read the location list: getLatitude takes index 1 and
 * getLongitude takes index 0. Each falls back to 0 when the list is null, too short or holds null
 * at that index. sortByDistance builds a new list ordered by the nullable distance field and
 * leaves the caller's list in its original order. Nested objects and lists are stored and returned
 * by reference, so changes made through a getter show in this object.
 */
package com.ixberio.klikinapp.model.entities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A commerce (shop). category: "FOOD", "SHOPPING", "LEISURE", "BEAUTY".
 * location is [longitude, latitude] (GeoJSON order). distance (metres) is set on the device.
 * favorite and points (the customer's kliks here) are filled when asked for with a customer id;
 * the configs and promotions when asked for with configs.
 */
public class CommerceDTO {

    private String id;
    private String name;
    private String description;
    private String shortDescription;
    private String category;
    private boolean active;
    private AddressDTO address;
    /**
     * Read by getLatitude and getLongitude; a list with a single element gives a real longitude
     * but a latitude of 0.
     */
    private List<Double> location;
    private ContactDTO contact;
    private SocialDTO social;
    private String openingHours;
    private List<String> features;
    private List<ImagesDTO> photos;
    private ImagesDTO logo;
    private boolean favorite;
    private int minLegalAge;
    private int points;
    private List<String> whiteLabelGroupId;
    /**
     * Declared as Integer rather than int so that an unset distance stays null, which
     * sortByDistance places after every commerce that has a distance.
     */
    private Integer distance;
    private OrderConfigDTO ordersConfig;
    private BookingConfigDTO bookingConfig;
    private PaymentConfigDTO paymentsConfig;
    private List<PromotionDTO> promotions;

    public CommerceDTO() {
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public AddressDTO getAddress() {
        return address;
    }

    public void setAddress(AddressDTO address) {
        this.address = address;
    }

    public List<Double> getLocation() {
        return location;
    }

    public void setLocation(List<Double> location) {
        this.location = location;
    }

    public ContactDTO getContact() {
        return contact;
    }

    public void setContact(ContactDTO contact) {
        this.contact = contact;
    }

    public SocialDTO getSocial() {
        return social;
    }

    public void setSocial(SocialDTO social) {
        this.social = social;
    }

    public String getOpeningHours() {
        return openingHours;
    }

    public void setOpeningHours(String openingHours) {
        this.openingHours = openingHours;
    }

    public List<String> getFeatures() {
        return features;
    }

    public void setFeatures(List<String> features) {
        this.features = features;
    }

    public List<ImagesDTO> getPhotos() {
        return photos;
    }

    public void setPhotos(List<ImagesDTO> photos) {
        this.photos = photos;
    }

    public ImagesDTO getLogo() {
        return logo;
    }

    public void setLogo(ImagesDTO logo) {
        this.logo = logo;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public int getMinLegalAge() {
        return minLegalAge;
    }

    public void setMinLegalAge(int minLegalAge) {
        this.minLegalAge = minLegalAge;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public List<String> getWhiteLabelGroupId() {
        return whiteLabelGroupId;
    }

    public void setWhiteLabelGroupId(List<String> whiteLabelGroupId) {
        this.whiteLabelGroupId = whiteLabelGroupId;
    }

    public Integer getDistance() {
        return distance;
    }

    public void setDistance(Integer distance) {
        this.distance = distance;
    }

    public OrderConfigDTO getOrdersConfig() {
        return ordersConfig;
    }

    public void setOrdersConfig(OrderConfigDTO ordersConfig) {
        this.ordersConfig = ordersConfig;
    }

    public BookingConfigDTO getBookingConfig() {
        return bookingConfig;
    }

    public void setBookingConfig(BookingConfigDTO bookingConfig) {
        this.bookingConfig = bookingConfig;
    }

    public PaymentConfigDTO getPaymentsConfig() {
        return paymentsConfig;
    }

    public void setPaymentsConfig(PaymentConfigDTO paymentsConfig) {
        this.paymentsConfig = paymentsConfig;
    }

    public List<PromotionDTO> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<PromotionDTO> promotions) {
        this.promotions = promotions;
    }

    /**
     * Example: location [2.17, 41.38] gives 41.38, while location [2.17] or a null list gives 0,
     * so callers cannot tell a missing latitude from a real 0.
     */
    public double getLatitude() {
        return location != null && location.size() > 1 && location.get(1) != null ? location.get(1) : 0;
    }

    /**
     * Index 0 is the longitude; a null list, an empty list or a null first element gives 0.
     */
    public double getLongitude() {
        return location != null && location.size() > 0 && location.get(0) != null ? location.get(0) : 0;
    }

    /**
     * The commerces nearest first; those without a distance last, in their former order.
     */
    public static List<CommerceDTO> sortByDistance(List<CommerceDTO> commerces) {
        // A fresh list is always returned, so sorting never reorders the caller's list; null input
        // gives an empty list.
        List<CommerceDTO> sorted = new ArrayList<>();
        if (commerces == null) {
            return sorted;
        }
        sorted.addAll(commerces);
        // Collections.sort is a stable sort, so commerces with equal distances, and all commerces
        // without one, keep their input order.
        Collections.sort(sorted, (a, b) -> {
            // A null element in the list is treated like a commerce with no distance and ends up
            // at the back.
            Integer da = a != null ? a.getDistance() : null;
            Integer db = b != null ? b.getDistance() : null;
            // Nulls compare as greater than any number, so they sink to the end; example:
            // distances 500, null, 120 sort to 120, 500, null.
            if (da == null && db == null) return 0;
            if (da == null) return 1;
            if (db == null) return -1;
            // Integer.compare avoids the overflow that subtracting two large distances could
            // cause.
            return Integer.compare(da, db);
        });
        return sorted;
    }
}
