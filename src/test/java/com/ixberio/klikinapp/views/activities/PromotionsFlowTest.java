/*
 * Tests that a promotion from the list becomes a coupon that is either used at once, showing its
 * QR, or stored and reached from My coupons, and that a stored coupon can be redeemed there. Each
 * test starts from home(), taps into the promotion, and moves on only through the intents each
 * screen starts.
 */
package com.ixberio.klikinapp.views.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;

import org.junit.Test;

import static android.content.DialogInterface.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class PromotionsFlowTest extends PromoFlowSupport {

    private static final String MARTES = "Martes 2x1 en pizzas";

    private PromotionDetailsActivity martes() {
        PromotionsListActivity list = open(PromotionsListActivity.class, fromHome(R.id.promotions_button));
        tap(list.findViewById(R.id.promotions_recycler_view), MARTES);
        return open(PromotionDetailsActivity.class, next(list));
    }

    /**
     * The redeem button opens a confirming dialog and then a second one whose button picks the
     * outcome: BUTTON_POSITIVE uses the coupon now, and BUTTON_NEUTRAL stores it.
     */
    private PromotionDetailsActivity requestCoupon(int choice) {
        PromotionDetailsActivity details = martes();
        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);
        press(choice);
        return details;
    }

    @Test
    public void listOpensThePromotionWhoseCouponUsedNowShowsItsQr() {
        PromotionDetailsActivity details = requestCoupon(BUTTON_POSITIVE);
        String text = screenText(details);
        assertTrue(text, text.contains(MARTES + "\nTodos los martes, segunda pizza gratis en el local.\nCondiciones: Solo martes"));
        CouponConfirmationActivity confirmation = open(CouponConfirmationActivity.class, next(details));

        String code = ((TextView) confirmation.findViewById(R.id.qr_text)).getText().toString();
        // The code shown must belong to a coupon the backend now lists for this customer under the
        // promotion's id, so a code that only exists on the device fails.
        assertTrue(await(new GetCouponsUsecase(app().promotionsRepository()).execute(customerId())).stream()
                .anyMatch(coupon -> code.equals(coupon.getCode()) && "promo-c1-martes".equals(coupon.getPromotionId())));
        assertNotNull(((ImageView) confirmation.findViewById(R.id.qr)).getDrawable());
        assertTrue(screenText(confirmation).contains(MARTES));
        assertClosesOnlyWithOk(confirmation);
    }

    @Test
    public void storedCouponLeadsToMyCoupons() {
        PromotionDetailsActivity details = requestCoupon(BUTTON_NEUTRAL);
        // Storing the coupon shows a further dialog; pressing its positive button opens My coupons
        // and finishes the details screen.
        assertTrue(screenText(dialog().getWindow().getDecorView()).contains("El cupón se ha guardado en tu cartera."));
        press(BUTTON_POSITIVE);

        assertEquals(MyCouponsActivity.class.getName(), next(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void myCouponRedeemedShowsItsCodeAndClosesMyCoupons() {
        SingleHomeActivity home = home();
        // Selects the drawer item directly instead of opening the drawer.
        home.onNavigationItemSelected(((NavigationView) home.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_coupons));
        MyCouponsActivity coupons = open(MyCouponsActivity.class, next(home));
        idleUntil(() -> screenText(coupons).contains(MARTES));
        tap(coupons.findViewById(R.id.coupons_recycler_view), MARTES);
        // Waits for the tapped coupon's details, which include the commerce's name, before
        // pressing redeem.
        idleUntil(() -> screenText(coupons).contains("Pizzería Bella Napoli"));

        coupons.findViewById(R.id.redeem_button).performClick();
        Intent shown = next(coupons);
        CouponConfirmationActivity confirmation = open(CouponConfirmationActivity.class, shown);
        assertEquals("MARTES-4821", ((TextView) confirmation.findViewById(R.id.qr_text)).getText().toString());
        assertClosesOnlyWithOk(confirmation);
        // Hands the confirmation's RESULT_OK back to My coupons, which then finishes with
        // RESULT_OK itself.
        shadowOf(coupons).receiveResult(shown, Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(coupons).getResultCode());
        assertTrue(coupons.isFinishing());
    }
}
