/*
 * Plain data holder for one survey: its own id, the customer and commerce ids, an embedded
 * commerce, the answer (score and comments), the kliks reward and a link. NotificationsRepository
 * reads it with getSurvey and sends it back with submitSurvey.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * A satisfaction survey about a commerce. score 0..100; points: kliks given for answering;
 * tripadvisor: the commerce's Tripadvisor link.
 */
public class SurveyDTO {

    /**
     * Survey id; NotificationsRepository.submitSurvey and skipSurvey take it as surveyId.
     */
    private String id;
    private String customerId;
    /**
     * Holds both a plain commerce id and a CommerceRequestDTO; nothing here keeps the two in step.
     */
    private String commerceId;
    private CommerceRequestDTO commerce;
    /**
     * A plain int; no setter enforces the 0..100 range, so out-of-range values pass through
     * unchanged.
     */
    private int score;
    private String comments;
    private int points;
    private String tripadvisor;

    public SurveyDTO() {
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

    public CommerceRequestDTO getCommerce() {
        return commerce;
    }

    public void setCommerce(CommerceRequestDTO commerce) {
        this.commerce = commerce;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public String getTripadvisor() {
        return tripadvisor;
    }

    public void setTripadvisor(String tripadvisor) {
        this.tripadvisor = tripadvisor;
    }
}
