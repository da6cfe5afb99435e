/*
 * List dialog over the commerce's delivery areas: newInstance stores the areas as JSON plus an
 * optional direct listener, onCreateDialog decodes them into item names, and a tap sends the
 * matching area to the direct listener or, without one, to the activity or target fragment chosen
 * by type.
 */
package com.ixberio.klikinapp.views.fragments.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ixberio.klikinapp.R;
import com.ixberio.klikinapp.model.entities.DeliveryAreaDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the customer pick the delivery area of the address from the commerce's areas.
 */
public class DeliveryAreaInputDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_AREAS = "areas";

    private int mType;
    /**
     * Set only by newInstance and not kept in the arguments, so a dialog recreated by the system
     * has it null and uses the type instead.
     */
    private InputValueListener mListener;

    public interface InputValueListener {
        void onInputValue(DeliveryAreaDTO deliveryArea);
    }

    public static DeliveryAreaInputDialog newInstance(InputValueListener listener, int type,
                                                      List<DeliveryAreaDTO> deliveryAreas) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putString(ARG_AREAS, new Gson().toJson(deliveryAreas));
        DeliveryAreaInputDialog fragment = new DeliveryAreaInputDialog();
        fragment.setArguments(args);
        fragment.mListener = listener;
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        // TypeToken keeps the element type so Gson builds DeliveryAreaDTO objects; a null list was
        // stored as "null" and comes back as an empty list here.
        List<DeliveryAreaDTO> areas = new Gson().fromJson(getArguments().getString(ARG_AREAS),
                new TypeToken<List<DeliveryAreaDTO>>() {}.getType());
        if (areas == null) {
            areas = new ArrayList<>();
        }
        // Names keep the list's order, so the tapped index picks the matching area.
        String[] names = new String[areas.size()];
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).getName();
        }

        final List<DeliveryAreaDTO> items = areas;
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_delivery_area_dialog_title)
                .setItems(names, (dialog, which) -> sendArea(items.get(which)))
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    private void sendArea(DeliveryAreaDTO area) {
        InputValueListener listener = mListener;
        if (listener == null) {
            // Type 0 picks the activity, anything else the target fragment; the cast throws if
            // that host lacks InputValueListener.
            listener = (InputValueListener) (mType == PARENT_TYPE_ACTIVITY ? getActivity() : getTargetFragment());
        }
        listener.onInputValue(area);
    }
}
