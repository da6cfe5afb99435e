/*
 * Declares a success screen that shows a kliks count or hides it.
 */
package com.ixberio.klikinapp.mvp.views;

public interface PaymentSuccessView extends View {

    void hideKliks();

    void showKliks(int numKliks);
}
