package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.ixberio.klikinapp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

public class TutorialActivityTest extends AccountSupport {

    private static View page(TutorialActivity screen, int index) {
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tutorial_view_pager + ":" + index).getView();
    }

    @Test
    public void pagesShowTheirTextsAndTheLastOnesButtonReturnsOk() {
        TutorialActivity screen = start(TutorialActivity.class, TutorialActivity.newIntent(app()));
        assertEquals(screen.getString(R.string.tutorial_title_1) + "\n" + screen.getString(R.string.tutorial_text_1) + "\n", screenText(page(screen, 0)));
        ((ViewPager) screen.findViewById(R.id.tutorial_view_pager)).setCurrentItem(2, false);
        settle();
        View last = page(screen, 2);
        assertEquals(screen.getString(R.string.tutorial_title_3) + "\n" + screen.getString(R.string.tutorial_text_3) + "\n"
                + screen.getString(R.string.label_start) + "\n", screenText(last));
        assertNotNull(((ImageView) last.findViewById(R.id.image)).getDrawable());
        last.findViewById(R.id.button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }
}
