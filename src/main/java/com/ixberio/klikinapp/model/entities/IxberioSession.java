/*
 * Lazily created singleton that keeps the signed-in user's state in memory for the whole process.
 * getInstance creates the single instance on its first call; the other methods are plain getters
 * and setters on that instance. clear wipes the user fields on logout but leaves mDeviceId and
 * mPushToken, so the device data outlasts sign-outs.
 */
package com.ixberio.klikinapp.model.entities;

/**
 * Process-wide state of the signed-in user: ids, session token, customer profile, the commerce
 * being shown and the push-notification device data.
 */
public class IxberioSession {

    /**
     * Held in a static field, so the state lasts as long as the process and is lost when it ends;
     * nothing here saves it.
     */
    private static IxberioSession sInstance;

    private String mId;
    private String mToken;
    private String mEmail;
    private CustomerDTO mCustomer;
    private CommerceDTO mCommerce;
    private boolean mShowPaymentCards;
    private String mDeviceId;
    private String mPushToken;

    private IxberioSession() {
    }

    /**
     * Synchronized so that two threads calling at the same time cannot both see null and create
     * two instances; the field accessors themselves are not synchronized.
     */
    public static synchronized IxberioSession getInstance() {
        if (sInstance == null) {
            sInstance = new IxberioSession();
        }
        return sInstance;
    }

    /**
     * Forgets the user (logout). Device data stays: it belongs to the device.
     */
    public void clear() {
        mId = null;
        mToken = null;
        mEmail = null;
        mCustomer = null;
        mCommerce = null;
        // Reset to false, the same value a newly created instance has.
        mShowPaymentCards = false;
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getToken() {
        return mToken;
    }

    public void setToken(String token) {
        mToken = token;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        mEmail = email;
    }

    public CustomerDTO getCustomer() {
        return mCustomer;
    }

    public void setCustomer(CustomerDTO customer) {
        mCustomer = customer;
    }

    public CommerceDTO getCommerce() {
        return mCommerce;
    }

    public void setCommerce(CommerceDTO commerce) {
        mCommerce = commerce;
    }

    public boolean getShowPaymentCards() {
        return mShowPaymentCards;
    }

    public void setShowPaymentCards(boolean showPaymentCards) {
        mShowPaymentCards = showPaymentCards;
    }

    public String getDeviceId() {
        return mDeviceId;
    }

    public void setDeviceId(String deviceId) {
        mDeviceId = deviceId;
    }

    public String getPushToken() {
        return mPushToken;
    }

    public void setPushToken(String pushToken) {
        mPushToken = pushToken;
    }
}
