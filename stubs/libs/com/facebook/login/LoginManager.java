// Stand-in for the Facebook SDK (not served by any registry here): Facebook sign-in is a service
// outside this app. A sign-in hands back, on the main thread, the Facebook account set with
// setNextLogin (the account the user would sign in with); with none set the user cancels. What
// the app then does with the identity (its own registration/login with the backend) is unchanged.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;

public class LoginManager {

    private static final String APPLICATION_ID = "stand-in";

    private static LoginManager sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private FacebookCallback<LoginResult> mCallback;
    private String mEmail;
    private String mUserId;
    private String mToken;
    private AccessToken mCurrentAccessToken;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    /** The Facebook account the next sign-in hands back; a null userId = the user cancels. */
    public void setNextLogin(String email, String userId, String token) {
        mEmail = email;
        mUserId = userId;
        mToken = token;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final FacebookCallback<LoginResult> callback = mCallback;
        final String email = mEmail;
        final String userId = mUserId;
        final String token = mToken;
        mHandler.post(() -> {
            if (callback == null) {
                return;
            }
            if (userId == null) {
                callback.onCancel();
                return;
            }
            mCurrentAccessToken = new AccessToken(token, APPLICATION_ID, userId, email);
            callback.onSuccess(new LoginResult(mCurrentAccessToken, new HashSet<>(permissions),
                    Collections.<String>emptySet()));
        });
    }

    public void logOut() {
        mCurrentAccessToken = null;
    }
}
