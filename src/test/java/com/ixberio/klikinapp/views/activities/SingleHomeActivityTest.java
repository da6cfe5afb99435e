/*
 * Tests the single-commerce home screen: the title and balance, which action buttons appear and
 * how the grid arranges them, the check-in card, the age gate, and the drawer, toolbar and My
 * activity screens it opens. Each test opens home for a user and commerce through single and
 * follows the intents each click starts. Cases that need changed data first change a fresh backend
 * from useSeed.
 */
package com.ixberio.klikinapp.views.activities;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.IxberioSession;

import org.junit.Test;

import java.time.Duration;
import java.util.stream.IntStream;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SingleHomeActivityTest extends HomeSupport {

    /**
     * Counts columns as the number of distinct left edges among the grid's children after laying
     * the grid out 1000 pixels wide, so two side-by-side columns give 2.
     */
    private static long columns(SingleHomeActivity home) {
        GridLayout grid = home.findViewById(R.id.grid_view);
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), 0);
        grid.layout(0, 0, 1000, grid.getMeasuredHeight());
        return IntStream.range(0, grid.getChildCount()).map(i -> grid.getChildAt(i).getLeft()).distinct().count();
    }

    @Test
    public void showsCommerceKliksActiveActionsCheckinCardAndDrawer() {
        // This is set before the screen opens, so the drawer shows the payment cards item checked
        // below.
        IxberioSession.getInstance().setShowPaymentCards(true);
        SingleHomeActivity home = single(DEMO_EMAIL, C1);
        assertEquals("Pizzería Bella Napoli", home.getSupportActionBar().getTitle());
        assertEquals("Calle de Fuencarral 45 - Madrid", home.getSupportActionBar().getSubtitle());
        assertEquals("Tienes 180 kliks", text(home, R.id.kliks_text_view));
        assertFalse(shown(home, R.id.bookings_button));
        for (int id : new int[]{R.id.order_button, R.id.payments_button, R.id.promotions_button, R.id.rewards_button}) assertTrue(shown(home, id));
        // Four visible actions fill two columns.
        assertEquals(2, columns(home));
        assertEquals("Café gratis en tu visita", text(home, R.id.textViewCheckinPromotion));
        click(home, R.id.buttonGetCheckinPromotion);
        next(home, PromotionDetailsActivity.class);
        click(home, R.id.button_not_now);
        // The card is hidden only after the looper clock moves on, so two seconds are advanced
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(shown(home, R.id.contentCheckinPromotion));
        click(home, R.id.info_button);
        assertEquals(C1, next(home, SimpleCommerceDetailsActivity.class).getStringExtra("extras.commerce_id"));
        click(home, R.id.payments_button);
        next(home, PaymentTypeActivity.class);
        // The drawer counters for messages and coupons each show 1.
        assertEquals("1\n", counter(home, R.id.nav_messages));
        assertEquals("1\n", counter(home, R.id.nav_coupons));
        assertEquals("v10.2.0", drawer(home, R.id.nav_version).getTitle());
        assertTrue(drawer(home, R.id.nav_payment_cards).isVisible());
        // The share item's intent wraps the one that carries the text, which is read from
        // EXTRA_INTENT.
        Intent share = nav(home, R.id.nav_share).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.ixberio.klikinapp"));
    }

    @Test
    public void commerceWithoutCategoryOpensAndBooksOutsideFromHomeAndDetails() {
        // With the category removed from commerce(C2), both home and the details screen must still
        // offer bookings.
        useSeed("seed.json").commerce(C2).remove("category");
        SingleHomeActivity home = single(DEMO_EMAIL, C2);
        click(home, R.id.bookings_button);
        next(home, NewBookingActivity.class);
        CommerceDetailsActivity details = details(C2);
        click(details, R.id.book_button);
        next(details, NewBookingActivity.class);
    }

    @Test
    public void threeOrFewerActionsStandInOneColumn() {
        SingleHomeActivity home = single(DEMO_EMAIL, C4);
        assertTrue(shown(home, R.id.bookings_button) && shown(home, R.id.promotions_button) && !shown(home, R.id.payments_button));
        // This commerce's smaller set of actions stands in a single column.
        assertEquals(1, columns(home));
    }

    @Test
    public void ageGatedActionsShowTheAgeDialogToMinors() {
        // For NO_BIRTH at C5, the payments action shows the age restriction dialog and starts
        // nothing.
        SingleHomeActivity home = single(NO_BIRTH, C5);
        click(home, R.id.payments_button);
        assertEquals(home.getString(R.string.age_restriction), ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void drawerScreensShowMessagesCodeAndAboutAndTheScannerHandsBackACode() {
        SingleHomeActivity home = single(DEMO_EMAIL, C1);
        assertTrue(screenText(start(MessagesActivity.class, nav(home, R.id.nav_messages))).contains("Nueva pizza Tartufo"));
        MyCodeActivity code = start(MyCodeActivity.class, nav(home, R.id.nav_init));
        assertEquals("KLK-DEMO-01", text(code, R.id.my_code_text_view));
        assertNotNull(((ImageView) code.findViewById(R.id.my_code_image_view)).getDrawable());
        assertEquals("Versión 10.2.0", text(start(AboutUsActivity.class, nav(home, R.id.nav_about)), R.id.about_version_text_view));
        // Opens the QR options from the toolbar menu. answer passes the scanner's result back to
        // the QR screen, which then shows the code that was read.
        shadowOf(home).clickMenuItem(R.id.action_qr);
        QrOptionsActivity qr = start(QrOptionsActivity.class, next(home, QrOptionsActivity.class));
        click(qr, R.id.qr_scan_button);
        Intent scan = next(qr, GenericScannerActivity.class);
        GenericScannerActivity scanner = start(GenericScannerActivity.class, scan);
        type(scanner, R.id.scanner_code_edit_text, "ABC-123");
        click(scanner, R.id.scanner_accept_button);
        answer(qr, scan, scanner);
        assertEquals("Código leído: ABC-123", text(qr, R.id.qr_scanned_code_text_view));
    }

    @Test
    public void myActivityTilesOpenBookingsOrdersAndPayments() {
        // Each My activity tile opens its own list screen.
        MyActivityActivity tiles = start(MyActivityActivity.class, nav(single(DEMO_EMAIL, C1), R.id.nav_activity));
        click(tiles, R.id.books_button);
        next(tiles, MyBookingsActivity.class);
        click(tiles, R.id.orders_button);
        next(tiles, MyOrdersActivity.class);
        click(tiles, R.id.payments_button);
        next(tiles, MyPaymentsActivity.class);
    }
}
