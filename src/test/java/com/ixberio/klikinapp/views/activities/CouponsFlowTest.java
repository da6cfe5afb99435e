package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixberio.klikinapp.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponsFlowTest extends PromoFlowSupport {

    @Test
    public void myCouponRedeemedShowsItsCodeAndClosesTheWallet() {
        SingleHomeActivity home = home();
        MenuItem coupons = ((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_coupons);
        home.onNavigationItemSelected(coupons);
        MyCouponsActivity wallet = open(MyCouponsActivity.class, next(home));
        idleUntil(() -> screenText(wallet).contains("Martes 2x1 en pizzas"));

        tap(wallet.findViewById(R.id.coupons_recycler_view), "Martes 2x1 en pizzas");
        idleUntil(() -> screenText(wallet).contains("Pizzería Bella Napoli"));
        assertTrue(screenText(wallet).contains("Todos los martes, segunda pizza gratis en el local."));
        wallet.findViewById(R.id.redeem_button).performClick();
        Intent shown = next(wallet);
        CouponConfirmationActivity confirmation = open(CouponConfirmationActivity.class, shown);
        assertEquals("MARTES-4821", ((TextView) confirmation.findViewById(R.id.qr_text)).getText().toString());

        assertClosesOnlyWithOk(confirmation);
        shadowOf(wallet).receiveResult(shown, Activity.RESULT_OK, null);
        assertTrue(wallet.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).getResultCode());
    }
}
