/*
 * Shows the order slots as a list of times and reports the tapped one together with its instant.
 * newInstance stores the receiver type, the title, the slots as Gson JSON and the time zone in the
 * fragment arguments. onCreateDialog reads them back, expands the slots, and turns each slot into
 * a Date in that zone. It builds a label from that Date and keeps the Date in a list at the same
 * index. A tap passes the slot and its precomputed Date to sendSlot, which picks the receiver from
 * mType.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.OrderSlotsDTO;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;
import com.ixberio.klikinapp.utils.SlotsUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * Lists the available times of the order slots; the chosen one is reported with its date.
 */
public class OrderSlotSelectionDialog extends DialogFragment {

    /**
     * Receiver of the choice: 0 is the host activity, and any other value is treated as the target
     * fragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SLOTS = "slots";
    private static final String ARG_TIMEZONE = "timezone";

    /**
     * Set in onCreateDialog and read by sendSlot, so it is known before any item can be tapped.
     */
    private int mType;

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slotTimeValue, Date date);
    }

    /**
     * @param timezone time zone of the commerce (the callers pass the config's timezone), used to
     *                 turn an "H:mm" slot into a date; null means the device's zone
     */
    public static OrderSlotSelectionDialog newInstance(int type, @StringRes int title,
                                                       OrderSlotsDTO orderSlots, String timezone) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, title);
        // The slots travel as a JSON string so they fit in the arguments Bundle, and
        // onCreateDialog parses them back with Gson.
        args.putString(ARG_SLOTS, new Gson().toJson(orderSlots));
        args.putString(ARG_TIMEZONE, timezone);
        OrderSlotSelectionDialog fragment = new OrderSlotSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        OrderSlotsDTO orderSlots = new Gson().fromJson(getArguments().getString(ARG_SLOTS), OrderSlotsDTO.class);
        String timezone = getArguments().getString(ARG_TIMEZONE);
        // A null zone falls back to the device zone; a zone ID that TimeZone cannot recognise
        // resolves to GMT.
        TimeZone zone = timezone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(timezone);

        // The JSON "null", written for a null OrderSlotsDTO, parses back to null; it then gives an
        // empty list and a dialog with no items.
        List<SlotTimeValueDTO> slots = orderSlots == null ? new ArrayList<>() : SlotTimeValueDTO.getFromOrderSlots(orderSlots);
        // Kept parallel to labels, so the index the dialog reports picks both the slot and its
        // Date.
        List<Date> dates = new ArrayList<>();
        String[] labels = new String[slots.size()];
        DateUtils dateUtils = new DateUtils(getActivity());
        for (int i = 0; i < slots.size(); i++) {
            // Each Date is computed once here and reused on tap, so the time shown in a label and
            // the Date reported for it match.
            Date date = SlotsUtils.slotTimeToDate(getActivity(), slots.get(i), zone);
            dates.add(date);
            labels[i] = dateUtils.dateSlotToTimeString(date);
        }

        // The negative button has no listener, so it only closes the dialog without notifying
        // anyone.
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getInt(ARG_TITLE))
                .setItems(labels, (dialog, which) -> sendSlot(slots.get(which), dates.get(which)))
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private void sendSlot(SlotTimeValueDTO slot, Date date) {
        // The activity or the target fragment must implement SlotSelectionListener, or the cast
        // throws.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((SlotSelectionListener) getActivity()).onSlotSelected(slot, date);
        } else {
            ((SlotSelectionListener) getTargetFragment()).onSlotSelected(slot, date);
        }
    }
}
