package com.ixberio.klikinapp.model.entities;

/**
 * Kliks (points) settings of a commerce: value of one klik in the currency, minimum kliks
 * to redeem, maximum percentage of a payment payable with kliks, kliks earned per currency unit.
 */
public class PointsConfigDTO {

    private String commerceId;
    private boolean active;
    private float pointValue;
    private int minPoints;
    private int maxPercentage;
    private float pointsPerUnit;

    public PointsConfigDTO() {
    }

    public String getCommerceId() {
        return commerceId;
    }

    public void setCommerceId(String commerceId) {
        this.commerceId = commerceId;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public float getPointValue() {
        return pointValue;
    }

    public void setPointValue(float pointValue) {
        this.pointValue = pointValue;
    }

    public int getMinPoints() {
        return minPoints;
    }

    public void setMinPoints(int minPoints) {
        this.minPoints = minPoints;
    }

    public int getMaxPercentage() {
        return maxPercentage;
    }

    public void setMaxPercentage(int maxPercentage) {
        this.maxPercentage = maxPercentage;
    }

    public float getPointsPerUnit() {
        return pointsPerUnit;
    }

    public void setPointsPerUnit(float pointsPerUnit) {
        this.pointsPerUnit = pointsPerUnit;
    }
}
