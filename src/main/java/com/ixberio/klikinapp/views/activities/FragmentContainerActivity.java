/*
 * Base for activities that show a single fragment in R.id.fragment_container, with an optional
 * title and an up arrow in the action bar. Subclasses supply the fragment and may supply a title.
 * Injection and presenter hooks are empty.
 */
package com.ixberio.klikinapp.views.activities;

import androidx.fragment.app.Fragment;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;

/**
 * Hosts one fragment, built from the intent's extras, under the action bar.
 */
public abstract class FragmentContainerActivity extends BaseActivity {

    abstract Fragment createFragment();

    /**
     * 0 means no title, so initUi leaves the action bar's title untouched.
     */
    int getScreenTitle() {
        return 0;
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_fragment_container);
        if (getSupportActionBar() != null) {
            if (getScreenTitle() != 0) {
                getSupportActionBar().setTitle(getScreenTitle());
            }
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // Skips the add when the container already holds a fragment, such as one restored after
        // recreation, so two are never stacked.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, createFragment()).commit();
        }
    }

    @Override
    void initInjector() {
    }

    @Override
    void initPresenter() {
    }

    @Override
    Presenter getPresenter() {
        return null;
    }
}
