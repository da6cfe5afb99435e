// Stand-in for Fabric Answers (not served by any registry here): a sign-up event.
package com.crashlytics.android.answers;

public class SignUpEvent extends PredefinedEvent<SignUpEvent> {

    public SignUpEvent putMethod(String method) {
        mAttributes.put("method", method);
        return this;
    }

    public SignUpEvent putSuccess(boolean success) {
        mAttributes.put("success", success);
        return this;
    }
}
