// Stand-in for the Facebook SDK (not served by any registry here): the Graph "me" request answers,
// on the main thread, with the signed-in account's id and the asked fields it has (email).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * Builds the "me" answer locally from the access token's user id and stored email, with no network
 * call, unlike the Facebook SDK, which queries the Graph API.
 */
public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        mAccessToken = accessToken;
        mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        mParameters = parameters;
    }

    public void executeAsync() {
        new Handler(Looper.getMainLooper()).post(() -> {
            JSONObject me = new JSONObject();
            try {
                me.put("id", mAccessToken.getUserId());
                String fields = mParameters.getString("fields", "");
                List<String> asked = Arrays.asList(fields.split(","));
                if (asked.contains("email") && mAccessToken.mEmail != null) {
                    me.put("email", mAccessToken.mEmail);
                }
            } catch (JSONException e) {
                throw new FacebookException(e.getMessage());
            }
            mCallback.onCompleted(me, new GraphResponse(me));
        });
    }
}
