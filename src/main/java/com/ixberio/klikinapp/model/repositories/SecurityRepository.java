/*
 * Wraps the security endpoints of the REST interface so callers need not build request bodies.
 * Login and the password reminder put their string arguments into flat maps, which the JSON
 * converter sends as objects, and the other methods pass straight through. Each returns the API's
 * Observable unchanged, so nothing is sent until a caller subscribes.
 */
package com.ixberio.klikinapp.model.repositories;

import com.ixberio.klikinapp.model.entities.EmailRegistrationDTO;
import com.ixberio.klikinapp.model.entities.FacebookRegistrationDTO;
import com.ixberio.klikinapp.model.entities.LopdInfoDTO;
import com.ixberio.klikinapp.model.entities.SecurityDTO;
import com.ixberio.klikinapp.model.rest.IxberioApi;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class SecurityRepository {

    private final IxberioApi mApi;

    public SecurityRepository(IxberioApi api) {
        mApi = api;
    }

    public Observable<SecurityDTO> login(String email, String password) {
        // The keys must match the backend's field names; the body goes out as a JSON object with
        // "email" and "password".
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        body.put("password", password);
        return mApi.login(body);
    }

    public Observable<SecurityDTO> refreshToken() {
        return mApi.refreshToken();
    }

    public Observable<Void> logout() {
        return mApi.logout();
    }

    public Observable<SecurityDTO> registerByEmail(EmailRegistrationDTO registration) {
        return mApi.registerByEmail(registration);
    }

    public Observable<SecurityDTO> registerByFacebook(FacebookRegistrationDTO registration) {
        return mApi.registerByFacebook(registration);
    }

    /**
     * The body is a one-key JSON object holding only the email.
     */
    public Observable<Void> rememberPassword(String email) {
        Map<String, String> body = new HashMap<>();
        body.put("email", email);
        return mApi.rememberPassword(body);
    }

    /**
     * Unlike login, the email travels as a query parameter, not in a body.
     */
    public Observable<List<LopdInfoDTO>> getLopdInfo(String email) {
        return mApi.getLopdInfo(email);
    }
}
