/*
 * Builds one checklist from the ingredients of every extra group, records ticks in a boolean
 * array, and on accept collects the ticked ingredient ids, prunes the groups to those ids with
 * filterExtras and passes the result to the listener picked by the type argument.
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
import com.ixberio.klikinapp.model.entities.ExtraDTO;
import com.ixberio.klikinapp.model.entities.IngredientDTO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Multiple choice of the extra ingredients of a product. The result is the list of extras
 * holding only the ingredients the user ticked.
 */
public class ExtrasSelectionDialog extends DialogFragment {

    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_EXTRAS = "extras";

    private int mType;

    public interface ExtrasSelectionListener {
        void onExtrasSelected(List<ExtraDTO> extras);
    }

    public static ExtrasSelectionDialog newInstance(int type, List<ExtraDTO> extras) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        // Decoding in onCreateDialog yields fresh objects, so the pruning in filterExtras never
        // touches the caller's list.
        args.putString(ARG_EXTRAS, new Gson().toJson(extras));
        ExtrasSelectionDialog fragment = new ExtrasSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mType = getArguments().getInt(ARG_TYPE);
        List<ExtraDTO> extras = new Gson().fromJson(getArguments().getString(ARG_EXTRAS),
                new TypeToken<List<ExtraDTO>>() {}.getType());
        if (extras == null) {
            extras = new ArrayList<>();
        }

        // Ingredients are flattened group by group, so index i means the same ingredient in
        // ingredients, names and checked.
        List<IngredientDTO> ingredients = new ArrayList<>();
        for (ExtraDTO extra : extras) {
            if (extra.getExtras() != null) {
                ingredients.addAll(extra.getExtras());
            }
        }
        String[] names = new String[ingredients.size()];
        for (int i = 0; i < ingredients.size(); i++) {
            names[i] = ingredients.get(i).getName();
        }
        // All items start unticked; the multi-choice listener writes each toggle into this array.
        boolean[] checked = new boolean[ingredients.size()];

        final List<ExtraDTO> allExtras = extras;
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.order_extras_dialog_title)
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(R.string.accept, (dialog, which) -> {
                    // E.g. groups A{x, y} and B{z} with y and z ticked give the ids [y, z].
                    List<String> selectedIds = new ArrayList<>();
                    for (int i = 0; i < ingredients.size(); i++) {
                        if (checked[i]) {
                            selectedIds.add(ingredients.get(i).getId());
                        }
                    }
                    sendExtras(filterExtras(allExtras, selectedIds));
                })
                .setNegativeButton(R.string.delivery_cancel, null)
                .create();
    }

    /**
     * Removes unselected ingredients from each group in place and keeps only groups left
     * non-empty; with the example above A becomes {y} and B stays {z}, and with nothing ticked the
     * result is empty.
     */
    private List<ExtraDTO> filterExtras(List<ExtraDTO> extras, List<String> selectedIds) {
        List<ExtraDTO> selected = new ArrayList<>();
        for (ExtraDTO extra : extras) {
            // Groups without an ingredient list are never returned.
            if (extra.getExtras() == null) {
                continue;
            }
            Iterator<IngredientDTO> iterator = extra.getExtras().iterator();
            while (iterator.hasNext()) {
                // Matching is by id, so an id ticked in one group also keeps an ingredient with
                // the same id in another group.
                if (!selectedIds.contains(iterator.next().getId())) {
                    iterator.remove();
                }
            }
            if (!extra.getExtras().isEmpty()) {
                selected.add(extra);
            }
        }
        return selected;
    }

    private void sendExtras(List<ExtraDTO> extras) {
        // Type 0 goes to the activity, anything else to the target fragment.
        if (mType == PARENT_TYPE_ACTIVITY) {
            ((ExtrasSelectionListener) getActivity()).onExtrasSelected(extras);
        } else {
            ((ExtrasSelectionListener) getTargetFragment()).onExtrasSelected(extras);
        }
    }
}
