package com.ixberio.klikinapp.views.activities;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.points.GetBalanceUseCase;
import com.ixberio.klikinapp.domain.promotions.RedeemRewardUsecase;

import org.junit.Test;

import java.time.Duration;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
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
        return await(new GetBalanceUseCase(app().pointsRepository()).executeByCommerce(C1, customerId())).getPoints();
    }

    private static void spendOnBackend(String rewardId) {
        await(new RedeemRewardUsecase(app().promotionsRepository()).execute(rewardId, customerId()));
    }

    @Test
    public void listShowsTheKliksAndOpensTheTappedReward() {
        RewardsListActivity list = rewards();
        assertTrue(screenText(list).contains("Tienes 180 kliks"));

        tap(list.findViewById(R.id.generic_recycler_view), "Bebida gratis");
        assertEquals(RewardDetailsActivity.class.getName(), next(list).getComponent().getClassName());
    }

    @Test
    public void howToGetKliksShowsThePointsConfig() {
        RewardsListActivity list = rewards();
        list.findViewById(R.id.promotions_how_to_button).performClick();
        HowToGetKliksActivity howTo = open(HowToGetKliksActivity.class, next(list));

        idleUntil(() -> screenText(howTo).contains("Paga con la app en el comercio y gana 1 kliks por cada 1,00 €."));
    }

    @Test
    public void redeemedRewardLowersTheBalanceAndShowsTheConfirmation() {
        useSeed("seed-single.json");
        RewardDetailsActivity details = reward("Bebida gratis");
        String text = screenText(details);
        assertTrue(text, text.contains("30 kliks") && text.contains("Tienes 180 kliks"));

        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);
        PromotionConfirmationActivity confirmation = open(PromotionConfirmationActivity.class, next(details));
        assertEquals("Bebida gratis", ((TextView) confirmation.findViewById(R.id.promo_name)).getText().toString());
        assertEquals("reward-c1-bebida", ((TextView) confirmation.findViewById(R.id.promo_id)).getText().toString());
        TextView timer = confirmation.findViewById(R.id.timer_text_view);
        assertEquals("10:00", timer.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("8:59", timer.getText().toString());
        View logo = confirmation.findViewById(R.id.image_logo);
        logo.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(1.5f, logo.getScaleX(), 0);
        logo.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, logo.getScaleX(), 0);
        assertClosesOnlyWithOk(confirmation);
        assertEquals(150, balance());
    }

    @Test
    public void redeemIsHiddenWhenTheBalanceIsShort() {
        useSeed("seed-single.json");
        home();
        spendOnBackend("reward-c1-pizza");

        RewardDetailsActivity details = reward("Pizza margarita gratis");
        assertTrue(screenText(details).contains("Tienes 30 kliks"));
        assertEquals(View.GONE, details.findViewById(R.id.redeem_button).getVisibility());
    }

    @Test
    public void kliksSpentMeanwhileRefuseTheRedeem() {
        useSeed("seed-single.json");
        RewardDetailsActivity details = reward("Pizza margarita gratis");
        spendOnBackend("reward-c1-pizza");

        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);
        assertTrue(screenText(alert().getWindow().getDecorView()).contains(details.getString(R.string.error_default)));
        assertNull(shadowOf(details).getNextStartedActivity());
        assertEquals(30, balance());
    }
}
