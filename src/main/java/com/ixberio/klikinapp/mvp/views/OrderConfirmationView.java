/*
 * Declares the order confirmation screen: toolbar, title, subtitle, a hideable message and kliks,
 * delivery duration with a resource id, and ending the process.
 */
package com.ixberio.klikinapp.mvp.views;

public interface OrderConfirmationView extends View {

    void setToolbar(String title, String subtitle);

    void setTitle(String title);

    void setSubtitle(String subtitle);

    void setMessage(String message);

    void hideMessage();

    void hideKliks();

    void setKliks(int kliks);

    void endProcess();

    void showDeliveryDuration(int duration, int durationResId);
}
