// Stand-in for Fabric Answers (not served by any registry here): a login event.
package com.crashlytics.android.answers;

public class LoginEvent extends PredefinedEvent<LoginEvent> {

    public LoginEvent putMethod(String method) {
        mAttributes.put("method", method);
        return this;
    }

    public LoginEvent putSuccess(boolean success) {
        mAttributes.put("success", success);
        return this;
    }
}
