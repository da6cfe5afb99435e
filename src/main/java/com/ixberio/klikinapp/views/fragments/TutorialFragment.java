/*
 * Shows one tutorial page whose image, title and text TutorialPresenter chooses from the page
 * number stored in the arguments. When the presenter calls showButton, a button appears that ends
 * the host activity with RESULT_OK.
 */
package com.ixberio.klikinapp.views.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixberio.klikinapp.IxberioApplication;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.injector.components.DaggerFragmentsComponent;
import com.ixberio.klikinapp.injector.modules.ActivityModule;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.mvp.views.TutorialView;

import javax.inject.Inject;

public class TutorialFragment extends BaseFragment implements TutorialView {

    /**
     * Key for the page number; getInt returns 0 if the key is absent.
     */
    private static String PAGE_ARG = "page.arg";

    @Inject
    TutorialPresenter mPresenter;

    @BindView(R.id.image)
    ImageView mImageView;
    @BindView(R.id.header)
    TextView mHeaderTextView;
    @BindView(R.id.subtext)
    TextView mSubTextView;
    @BindView(R.id.button)
    Button mButton;

    /**
     * The page index goes into the arguments, which the framework keeps when it recreates the
     * fragment.
     */
    public static TutorialFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(PAGE_ARG, page);
        TutorialFragment fragment = new TutorialFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    void initInjector() {
        // Same wiring as the other fragments: the AppComponent plus an ActivityModule for the
        // host, and the cast requires IxberioApplication.
        IxberioApplication application = (IxberioApplication) getActivity().getApplication();

        DaggerFragmentsComponent.builder()
                .activityModule(new ActivityModule(getActivity()))
                .appComponent(application.getAppComponent())
                .build().inject(this);
    }

    @Override
    void initPresenter() {
        mPresenter.attachView(this);
        mPresenter.onCreate();
        // Attach and onCreate run before setPage, so the presenter already holds this view when it
        // receives the page.
        mPresenter.setPage(getArguments().getInt(PAGE_ARG));
    }

    @Override
    int getFragmentLayout() {
        return R.layout.fragment_tutorial;
    }

    @Override
    TutorialPresenter getPresenter() {
        return mPresenter;
    }

    /**
     * All three setters take resource ids, not text or bitmaps.
     */
    @Override
    public void setText(int textResId) {
        mSubTextView.setText(textResId);
    }

    @Override
    public void setTitle(int textResId) {
        mHeaderTextView.setText(textResId);
    }

    @Override
    public void setImage(int imageResId) {
        mImageView.setImageResource(imageResId);
    }

    @Override
    public void showButton() {
        // Nothing in this class hides the button again once the presenter has shown it.
        mButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.button)
    void closeTutorial() {
        // RESULT_OK goes to whatever started the host activity for a result, and finish then
        // closes the whole tutorial, not just this page.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }
}
