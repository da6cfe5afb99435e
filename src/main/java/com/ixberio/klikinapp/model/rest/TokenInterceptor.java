/*
 * Adds a bearer Authorization header to each outgoing request when a token can be found. The
 * in-memory session token wins, the stored credential token is only a fallback, and with neither
 * the request goes out unchanged.
 */
package com.ixberio.klikinapp.model.rest;

import com.ixberio.klikinapp.model.entities.IxberioSession;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session's token on every call ("Authorization: Bearer <token>").
 */
public class TokenInterceptor implements Interceptor {

    private final CredentialsPreference mCredentialsPreference;

    public TokenInterceptor(CredentialsPreference credentialsPreference) {
        mCredentialsPreference = credentialsPreference;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        String token = IxberioSession.getInstance().getToken();
        // The stored token is consulted only when the session token is null or empty and a
        // preferences object was supplied.
        if ((token == null || token.isEmpty()) && mCredentialsPreference != null) {
            token = mCredentialsPreference.getToken();
        }
        Request request = chain.request();
        if (token != null && !token.isEmpty()) {
            // OkHttp's header() replaces any Authorization header already on the request instead
            // of adding a second one.
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
