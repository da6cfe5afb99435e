/*
 * Shows the tutorial as swipeable pages: the pager adapter creates one TutorialFragment per
 * position, and the page count comes from TutorialPresenter.PAGES_COUNT. The screen needs no
 * injection or presenter of its own, so those hooks are empty and getPresenter returns null.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.mvp.presenters.Presenter;
import com.ixberio.klikinapp.mvp.presenters.TutorialPresenter;
import com.ixberio.klikinapp.views.fragments.TutorialFragment;

/**
 * Tutorial host: turns the TutorialFragment pages; the last page's button closes the
 * screen with OK.
 */
public class TutorialActivity extends BaseActivity {

    @BindView(R.id.tutorial_view_pager)
    ViewPager mViewPager;

    public static Intent newIntent(Context context) {
        return new Intent(context, TutorialActivity.class);
    }

    @Override
    void initUi() {
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Called only when the fragment manager holds no page for this position, so the
                // position is the only input each page gets.
                return TutorialFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TutorialPresenter.PAGES_COUNT;
            }
        });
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
