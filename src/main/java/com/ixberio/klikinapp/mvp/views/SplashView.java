/*
 * Screens this view can open: login, one commerce's home, home, or a store-update message.
 */
package com.ixberio.klikinapp.mvp.views;

public interface SplashView extends View {

    void showLoginScreen();

    void showSingleHomeScreen(String commerceId);

    void showHomeScreen();

    void showUpdateAvailableMessage(String storeUrl);
}
