/*
 * Runs the order type screen through its three choices on the same activity. It checks the dialogs
 * each choice asks for and the order each one sends to the menu or the contact screen.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.*;

import org.junit.Test;

import static org.junit.Assert.*;

public class OrderTypeActivityTest extends OrderSupport {

    @Test
    public void eachTypeAsksWhatItNeedsThenOpensMenuOrContact() {
        login();
        OrderConfigDTO config = config();
        // A mandatory table is why the on-site dialog below has no skip button.
        config.setTableMandatory(true);
        OrderTypeActivity type = start(OrderTypeActivity.class,
                OrderTypeActivity.newIntent(app(), new CommerceRequestDTO(commerce(C1)), config, false));
        waitDialog("Hoy tienes un 10% de descuento");
        click(type, R.id.order_type_take_away_layout);
        // A single space counts as a blank name and leaves an error on the field; the dialog is
        // then answered again.
        assertNotNull(answerDialog(" ").getError());
        answerDialog("Ana");
        pick(0);
        OrderDTO order = sentOrder(type, NewOrderActivity.class);
        assertEquals("TAKE_AWAY Ana", order.getDelivery() + " " + order.getCustomer().getFullName());
        assertNotNull(order.getPickupTime());

        click(type, R.id.order_type_on_site_layout);
        assertEquals(View.GONE, dialog().getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility()); // no skip
        assertNotNull(answerDialog("").getError());
        answerDialog("7");
        pick(0);
        assertEquals("7", sentOrder(type, NewOrderActivity.class).getTableNumber());

        // Delivery asks nothing here and goes to the contact screen instead of the menu.
        click(type, R.id.order_type_delivery_layout);
        assertEquals("DELIVERY", sentOrder(type, OrderContactActivity.class).getDelivery());
    }
}
