/*
 * Declares home screen calls: navigation email, the commerce list, unread-message and coupon
 * counts, survey and Tripadvisor dialogs, and a return to login.
 */
package com.ixberio.klikinapp.mvp.views;

public interface HomeView extends View {

    void setNavigationEmail(String email);

    void showCommercesList();

    void updateUnreadMessages(int numMessages);

    void updateCurrentCoupons(int couponsSize);

    void showSurveyDialog(String businessName);

    void showTripadvisorDialog(String tripadvisorLink, int points, int score);

    void showLoginScreen();
}
