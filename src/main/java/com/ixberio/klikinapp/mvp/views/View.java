/*
 * Progress and error-dialog calls every view supports; the error is either text or a string
 * resource id.
 */
package com.ixberio.klikinapp.mvp.views;

public interface View {

    void showProgress();

    void hideProgress();

    void showErrorDialog(String message);

    void showErrorDialog(int message);
}
