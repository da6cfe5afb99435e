/*
 * Sends a password reminder for an email address: it trims and validates the address, calls
 * RememberPasswordUsecase and shows either the confirmation screen or an error dialog. The view
 * must be attached before sendEmail.
 */
package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.security.RememberPasswordUsecase;
import com.ixberio.klikinapp.mvp.views.ReminderView;
import com.ixberio.klikinapp.mvp.views.View;
import com.ixberio.klikinapp.utils.ValidationUtils;

import java.net.HttpURLConnection;

import javax.inject.Inject;

import retrofit2.HttpException;

public class ReminderPresenter extends BasePresenter {

    private final RememberPasswordUsecase mRememberPasswordUsecase;
    private ReminderView mView;

    @Inject
    public ReminderPresenter(RememberPasswordUsecase rememberPasswordUsecase) {
        mRememberPasswordUsecase = rememberPasswordUsecase;
    }

    @Override
    public void attachView(View view) {
        mView = (ReminderView) view;
    }

    public void sendEmail(String email) {
        // Null becomes an empty address rather than throwing.
        String trimmedEmail = email == null ? "" : email.trim();
        // Clears an error left from a previous attempt before validating again.
        mView.hideEmailError();

        if (!ValidationUtils.isValidEmail(trimmedEmail)) {
            mView.showEmailError();
            return;
        }

        mView.showProgress();
        mSubscription = mRememberPasswordUsecase.execute(trimmedEmail)
                .subscribe(result -> {
                    mView.hideProgress();
                    mView.showConfirmationScreen();
                }, error -> {
                    mView.hideProgress();
                    // An HTTP 404 gets its own unknown-email message; any other failure, HTTP or
                    // not, gets the generic dialog.
                    if (error instanceof HttpException && ((HttpException) error).code() == HttpURLConnection.HTTP_NOT_FOUND) {
                        mView.showErrorDialog(R.string.reminder_unknown_email);
                    } else {
                        mView.showErrorDialog("");
                    }
                });
    }
}
