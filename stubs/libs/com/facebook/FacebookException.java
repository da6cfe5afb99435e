// Stand-in for the Facebook SDK (not served by any registry here): an error of the sign-in service.
package com.facebook;

public class FacebookException extends RuntimeException {

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }
}
