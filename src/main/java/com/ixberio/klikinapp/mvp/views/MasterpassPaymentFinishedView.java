/*
 * Declares payment-finished outcomes: confirmation, cancellation, ending with a confirmed flag, or
 * returning to splash.
 */
package com.ixberio.klikinapp.mvp.views;

public interface MasterpassPaymentFinishedView extends View {

    void showConfirmation();

    void showCancellation();

    void end(boolean confirmed);

    void showSplashScreen();
}
