package com.ixberio.klikinapp.views.activities;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.domain.promotions.GetCouponsUsecase;
import com.ixberio.klikinapp.model.entities.CouponDTO;

import org.junit.Test;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_NEUTRAL;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PromotionsFlowTest extends PromoFlowSupport {

    private PromotionDetailsActivity martes() {
        PromotionsListActivity list = open(PromotionsListActivity.class, fromHome(R.id.promotions_button));
        tap(list.findViewById(R.id.promotions_recycler_view), "Martes 2x1 en pizzas");
        return open(PromotionDetailsActivity.class, next(list));
    }

    /** Redeem, confirm, and the coupon the backend made is offered to be used now. */
    private PromotionDetailsActivity requestCoupon() {
        PromotionDetailsActivity details = martes();
        details.findViewById(R.id.redeem_button).performClick();
        press(BUTTON_POSITIVE);
        alert();
        return details;
    }

    @Test
    public void listOpensThePromotionWithItsDetails() {
        String text = screenText(martes());

        assertTrue(text, text.contains("Martes 2x1 en pizzas\nTodos los martes, segunda pizza gratis en el local."));
        assertTrue(text, text.contains("Solo martes, en el local"));
    }

    @Test
    public void couponUsedNowShowsItsQrAndCode() {
        PromotionDetailsActivity details = requestCoupon();
        press(BUTTON_POSITIVE);
        CouponConfirmationActivity confirmation = open(CouponConfirmationActivity.class, next(details));

        String code = ((TextView) confirmation.findViewById(R.id.qr_text)).getText().toString();
        CouponDTO stored = null;
        for (CouponDTO coupon : await(new GetCouponsUsecase(app().promotionsRepository()).execute(customerId()))) {
            stored = code.equals(coupon.getCode()) ? coupon : stored;
        }
        assertEquals("promo-c1-martes", stored.getPromotionId());
        assertNotNull(((BitmapDrawable) ((ImageView) confirmation.findViewById(R.id.qr)).getDrawable()).getBitmap());
        assertTrue(screenText(confirmation).contains("Martes 2x1 en pizzas"));
        assertClosesOnlyWithOk(confirmation);
    }

    @Test
    public void storedCouponCanBeFoundInMyCoupons() {
        PromotionDetailsActivity details = requestCoupon();
        press(BUTTON_NEUTRAL);
        assertTrue(screenText(alert().getWindow().getDecorView()).contains("El cupón se ha guardado en tu cartera."));
        press(BUTTON_POSITIVE);

        assertEquals(MyCouponsActivity.class.getName(), next(details).getComponent().getClassName());
        assertTrue(details.isFinishing());
    }

    @Test
    public void storedCouponDialogCloses() {
        PromotionDetailsActivity details = requestCoupon();
        press(BUTTON_NEUTRAL);
        press(BUTTON_NEGATIVE);

        assertTrue(details.isFinishing());
        assertEquals(null, shadowOf(details).getNextStartedActivity());
    }
}
