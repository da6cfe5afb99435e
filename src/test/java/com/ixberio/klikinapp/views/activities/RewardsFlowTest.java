/*
 * Tests the rewards list, the how-to screen, redeeming a reward against the klik balance, and the
 * two ways a short balance is handled. Tests that spend kliks start their own backend with
 * useSeed, so the shared one keeps its 180 kliks for the others. balance and spendOnBackend call
 * the use cases directly, without the screens, to set up or check the balance.
 */
package com.ixberio.klikinapp.views.activities;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.promotions.RedeemRewardUsecase;

import org.junit.Test;

import java.time.Duration;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RewardsFlowTest extends PromoFlowSupport {

    private RewardsListActivity rewards() {
        return open(RewardsListActivity.class, fromHome(R.id.rewards_button));
    }

    private RewardDetailsActivity reward(String title) {
        RewardsListActivity list = rewards();
        tap(list.findViewById(R.id.generic_recycler_view), title);
        return open(RewardDetailsActivity.class, next(list));
    }

    private static int balance() {
        return await(new GetBalanceUseCase(app().pointsRepository()).executeByCommerce("5804160a7da21f0d7d09cc01", customerId())).getPoints();
    }

    /**
     * Redeems on the backend only, so any screen already open still shows the old balance.
     */
    private static void spendOnBackend(String rewardId) {
        await(new RedeemRewardUsecase(app().promotionsRepository()).execute(rewardId, customerId()));
    }

    @Test
    public void listShowsTheKliksAndHowToGetThem() {
        RewardsListActivity list = rewards();
        String shown = screenText(list);
        assertTrue(shown, shown.contains("Tienes 180 kliks") && shown.contains("Bebida gratis\n"));
        list.findViewById(R.id.promotions_how_to_button).performClick();
        HowToGetKliksActivity howTo = open(HowToGetKliksActivity.class, next(list));

        // The how-to text arrives after the screen opens, so the test waits for it.
        idleUntil(() -> screenText(howTo).contains("Paga con la app en el comercio y gana 1 kliks por cada 1,00 €."));
    }

    @Test
    public void redeemedRewardLowersTheBalanceAndShowsTheConfirmation() {
        useSeed("seed-single.json");
        RewardDetailsActivity details = reward("Bebida gratis");
        String shown = screenText(details);
        assertTrue(shown, shown.contains("\n30 kliks\n") && shown.contains("Tienes 180 kliks"));
        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);
        PromotionConfirmationActivity confirmation = open(PromotionConfirmationActivity.class, next(details));

        shown = screenText(confirmation);
        assertTrue(shown, shown.contains("Bebida gratis") && shown.contains("reward-c1-bebida"));
        TextView timer = confirmation.findViewById(R.id.timer_text_view);
        // The countdown starts at ten minutes and may already have ticked once.
        assertTrue(timer.getText().toString().matches("10:00|9:[0-5]\\d"));
        // Advancing the main looper's clock by ten minutes brings the timer down to single
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(timer.getText().toString().matches("0:0\\d"));
        View logo = confirmation.findViewById(R.id.image_logo);
        // Pressing the logo scales it to 1.5, and releasing it returns it to 1.
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(1.5f, logo.getScaleX(), 0);
        logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, logo.getScaleX(), 0);
        assertClosesOnlyWithOk(confirmation);
        // This is 180 kliks less the 30 the reward costs.
        assertEquals(150, balance());
    }

    @Test
    public void redeemIsHiddenWhenTheBalanceIsShort() {
        useSeed("seed-single.json");
        // home() must run first, because spendOnBackend reads the customer id from the session
        // that home() fills.
        home();
        spendOnBackend("reward-c1-pizza");
        RewardDetailsActivity details = reward("Pizza margarita gratis");

        // Spending the pizza reward takes 180 kliks down to 30, so the pizza costs 150, and with
        // 30 left the redeem button is hidden.
        assertTrue(screenText(details).contains("Tienes 30 kliks"));
        assertEquals(View.GONE, details.findViewById(R.id.redeem_button).getVisibility());
    }

    @Test
    public void kliksSpentMeanwhileRefuseTheRedeem() {
        useSeed("seed-single.json");
        RewardDetailsActivity details = reward("Pizza margarita gratis");
        // The screen opened with 180 kliks and a visible button. The kliks are then spent behind
        // it, so the redeem the user confirms is refused.
        spendOnBackend("reward-c1-pizza");
        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);

        assertTrue(screenText(dialog().getWindow().getDecorView()).contains(details.getString(R.string.error_default)));
        assertNull(shadowOf(details).getNextStartedActivity());
        // The refused redeem leaves the 30 kliks untouched.
        assertEquals(30, balance());
    }
}
