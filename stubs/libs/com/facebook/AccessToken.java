// Stand-in for the Facebook SDK (not served by any registry here): the token a sign-in hands back.
// It also keeps the account's email, which the stand-in Graph "me" request answers with.
package com.facebook;

public final class AccessToken {

    private final String mToken;
    private final String mApplicationId;
    private final String mUserId;
    final String mEmail;

    public AccessToken(String accessToken, String applicationId, String userId, String email) {
        mToken = accessToken;
        mApplicationId = applicationId;
        mUserId = userId;
        mEmail = email;
    }

    public String getToken() {
        return mToken;
    }

    public String getApplicationId() {
        return mApplicationId;
    }

    public String getUserId() {
        return mUserId;
    }
}
