package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.CustomerDTO;

/**
 * Keeps the signed-in user's session token, user id, email and customer profile across starts
 * (SharedPreferences; the customer as JSON).
 */
public class CredentialsPreference {

    private static final String PREFERENCES_NAME = "credentials";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_ID = "id";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_CUSTOMER = "customer";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public CredentialsPreference(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The stored session token, "" when there is none.
     */
    public String getToken() {
        return mPreferences.getString(KEY_TOKEN, "");
    }

    public void setToken(String token) {
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
    }

    public String getId() {
        return mPreferences.getString(KEY_ID, null);
    }

    public void setId(String id) {
        mPreferences.edit().putString(KEY_ID, id).apply();
    }

    public String getEmail() {
        return mPreferences.getString(KEY_EMAIL, null);
    }

    public void setEmail(String email) {
        mPreferences.edit().putString(KEY_EMAIL, email).apply();
    }

    /**
     * The stored customer profile, null when there is none.
     */
    public CustomerDTO getCustomer() {
        String json = mPreferences.getString(KEY_CUSTOMER, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return mGson.fromJson(json, CustomerDTO.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Stores the customer profile; null removes it.
     */
    public void setCustomer(CustomerDTO customer) {
        if (customer == null) {
            mPreferences.edit().remove(KEY_CUSTOMER).apply();
        } else {
            mPreferences.edit().putString(KEY_CUSTOMER, mGson.toJson(customer)).apply();
        }
    }

    /**
     * Forgets everything stored (logout).
     */
    public void clear() {
        mPreferences.edit().clear().apply();
    }
}
