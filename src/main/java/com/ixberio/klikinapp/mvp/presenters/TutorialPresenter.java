package com.ixberio.klikinapp.mvp.presenters;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.views.TutorialView;
import com.ixberio.klikinapp.mvp.views.View;

import javax.inject.Inject;

/**
 * A tutorial page: sets the title, text and image of the page asked for and, on the
 * last one, shows the button that closes the tutorial.
 */
public class TutorialPresenter extends BasePresenter {

    private static final int[] TITLES = {R.string.tutorial_title_1, R.string.tutorial_title_2,
            R.string.tutorial_title_3};
    private static final int[] TEXTS = {R.string.tutorial_text_1, R.string.tutorial_text_2,
            R.string.tutorial_text_3};
    private static final int[] IMAGES = {R.drawable.tutorial_image_1, R.drawable.tutorial_image_2,
            R.drawable.tutorial_image_3};

    public static final int PAGES_COUNT = TITLES.length;

    private TutorialView mView;

    @Inject
    public TutorialPresenter() {
    }

    @Override
    public void attachView(View view) {
        mView = (TutorialView) view;
    }

    public void setPage(int page) {
        int index = Math.max(0, Math.min(page, PAGES_COUNT - 1));
        mView.setTitle(TITLES[index]);
        mView.setText(TEXTS[index]);
        mView.setImage(IMAGES[index]);
        if (index == PAGES_COUNT - 1) {
            mView.showButton();
        }
    }
}
