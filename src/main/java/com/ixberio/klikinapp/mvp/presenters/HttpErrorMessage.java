/*
 * Reads the error body of a Retrofit HttpException and parses it with Gson into ErrorDTO to get
 * its message. Any other throwable, a body without a message, or a failure to read or parse the
 * body gives null.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.error.ErrorDTO;

import retrofit2.HttpException;

/**
 * The message of a backend error (the ErrorDTO body of an HttpException), or null.
 */
final class HttpErrorMessage {

    private HttpErrorMessage() {
    }

    static String of(Throwable error) {
        if (error instanceof HttpException) {
            try {
                String body = ((HttpException) error).response().errorBody().string();
                ErrorDTO errorDTO = new Gson().fromJson(body, ErrorDTO.class);
                if (errorDTO != null && errorDTO.getMessage() != null) {
                    return errorDTO.getMessage();
                }
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }
}
