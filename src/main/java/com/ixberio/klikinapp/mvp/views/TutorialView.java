/*
 * Takes a tutorial page's title, text and image as resource ids; showButton reveals the closing
 * button.
 */
package com.ixberio.klikinapp.mvp.views;

public interface TutorialView extends View {

    void setText(int textResId);

    void setTitle(int textResId);

    void setImage(int imageResId);

    void showButton();
}
