/*
 * Lists slot times for one day and reports the tapped slot with its instant. newInstance stores
 * the receiver type, the title, the slots as Gson JSON and the day as text in DATE_FORMAT.
 * onCreateDialog parses the slots and calls toDate for each one to build the label. When toDate
 * gives null, the raw time text is shown instead. A tap calls toDate again for that slot and sends
 * the slot and the Date to the activity or the target fragment, chosen by type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.model.entities.SlotTimeValueDTO;
import com.ixberio.klikinapp.utils.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Lists the times of a day. The day comes as text in DATE_FORMAT; the time tapped and its instant
 * on that day go to the host activity (type 0) or the target fragment (type 1).
 */
public class SlotSelectionDialog extends DialogFragment {

    /**
     * Type 0 sends the choice to the host activity; any other value sends it to the target
     * fragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    /** Format of the day given to newInstance. */
    public static final String DATE_FORMAT = "dd/MM/yyyy";

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_SLOTS = "slots";
    private static final String ARG_DATE = "date";

    public static SlotSelectionDialog newInstance(int type, @StringRes int title, List<SlotTimeValueDTO> slots,
                                                  String dateFormatted) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, title);
        args.putString(ARG_SLOTS, new Gson().toJson(slots));
        args.putString(ARG_DATE, dateFormatted);
        SlotSelectionDialog fragment = new SlotSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int type = getArguments().getInt(ARG_TYPE);
        final String dateFormatted = getArguments().getString(ARG_DATE);
        List<SlotTimeValueDTO> parsed = new Gson().fromJson(getArguments().getString(ARG_SLOTS),
                new TypeToken<List<SlotTimeValueDTO>>() {}.getType());
        // A null parse result, from "null" JSON, becomes an empty list, so the dialog shows no
        // items.
        final List<SlotTimeValueDTO> slots = parsed != null ? parsed : new ArrayList<>();

        String[] labels = new String[slots.size()];
        for (int i = 0; i < slots.size(); i++) {
            Date date = toDate(slots.get(i), dateFormatted);
            // Labels use 24-hour HH:mm in the device zone; a slot "9:5" on the given day is shown
            // as "09:05".
            labels[i] = date != null ? new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date)
                    : slots.get(i).getTime();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity())
                .setTitle(getArguments().getInt(ARG_TITLE))
                .setItems(labels, (dialog, which) -> {
                    SlotSelectionListener listener = type == PARENT_TYPE_ACTIVITY
                            ? (SlotSelectionListener) getActivity()
                            : (SlotSelectionListener) getTargetFragment();
                    // The Date is computed again on tap and can be null when the slot could not be
                    // parsed.
                    listener.onSlotSelected(slots.get(which), toDate(slots.get(which), dateFormatted));
                });
        return builder.create();
    }

    /** The instant of a slot: an instant time as it is, an "H:mm" time on the given day. */
    private Date toDate(SlotTimeValueDTO slot, String dateFormatted) {
        // A slot without a time has no instant.
        if (slot.getTime() == null) {
            return null;
        }
        // A time containing "T" is treated as a full date-time and converted by DateUtils,
        // ignoring the given day.
        if (slot.getTime().contains("T")) {
            return new DateUtils(getActivity()).timeSlotToDate(slot.getTime());
        }
        try {
            // The day is parsed at midnight in the device zone, so seconds and milliseconds stay
            // zero after the hour and minute are set.
            Date day = new SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).parse(dateFormatted);
            // With "18:30" the hour is 18 and the minute 30. With "18" or "18:" the split leaves a
            // single part, so the minute is 0. With "18: " the trimmed second part is empty, so
            // the minute is also 0.
            String[] parts = slot.getTime().split(":");
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(day);
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0].trim()));
            calendar.set(Calendar.MINUTE, parts.length > 1 && !parts[1].trim().isEmpty() ? Integer.parseInt(parts[1].trim()) : 0);
            return calendar.getTime();
        } catch (ParseException | NumberFormatException | NullPointerException e) {
            return null;
        }
    }

    public interface SlotSelectionListener {
        void onSlotSelected(SlotTimeValueDTO slot, Date date);
    }
}
