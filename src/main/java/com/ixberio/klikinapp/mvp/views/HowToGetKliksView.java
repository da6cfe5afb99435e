/*
 * Declares payment and booking kliks sections, each with a show and hide pair, plus a no-ways
 * message.
 */
package com.ixberio.klikinapp.mvp.views;

public interface HowToGetKliksView extends View {

    void showPaymentKliks(float kliksPerUnit, String currency);

    void hidePaymentKliks();

    void showBookingKliks();

    void hideBookingKliks();

    void showNoWaysMessage();
}
