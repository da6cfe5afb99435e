/*
 * Lists resources by name and reports the tapped ResourceDTO. newInstance stores the receiver
 * type, the title and the list as Gson JSON in the arguments. onCreateDialog parses the list back
 * and builds one label per resource in the same order. A tap resolves the receiver, the activity
 * or the target fragment, and passes it the resource at the tapped index.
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
import com.ixberio.klikinapp.model.entities.ResourceDTO;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the professionals (resources) of a service; the one tapped goes to the host activity
 * (type 0) or the target fragment (type 1).
 */
public class ResourceSelectionDialog extends DialogFragment {

    /**
     * Type 0 sends the choice to the host activity; any other value sends it to the target
     * fragment.
     */
    public static final int PARENT_TYPE_ACTIVITY = 0;
    public static final int PARENT_TYPE_FRAGMENT = 1;

    private static final String ARG_TYPE = "type";
    private static final String ARG_TITLE = "title";
    private static final String ARG_RESOURCES = "resources";

    public static ResourceSelectionDialog newInstance(int type, @StringRes int title, List<ResourceDTO> resources) {
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putInt(ARG_TITLE, title);
        // Stored as JSON so the list fits in the Bundle; a null list becomes the text "null".
        args.putString(ARG_RESOURCES, new Gson().toJson(resources));
        ResourceSelectionDialog fragment = new ResourceSelectionDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final int type = getArguments().getInt(ARG_TYPE);
        // The TypeToken carries the element type, so Gson builds ResourceDTO objects rather than
        // generic maps.
        List<ResourceDTO> parsed = new Gson().fromJson(getArguments().getString(ARG_RESOURCES),
                new TypeToken<List<ResourceDTO>>() {}.getType());
        // A null parse result, from "null" JSON, gives an empty list and a dialog without items.
        final List<ResourceDTO> resources = parsed != null ? parsed : new ArrayList<>();

        String[] names = new String[resources.size()];
        for (int i = 0; i < resources.size(); i++) {
            // names keeps the order of resources, so the tapped index selects the matching
            // resource.
            names[i] = resources.get(i).getName();
        }

        return new AlertDialog.Builder(requireActivity())
                .setTitle(getArguments().getInt(ARG_TITLE))
                .setItems(names, (dialog, which) -> {
                    // The receiver is looked up at tap time and must implement
                    // ResourceSelectionListener, or the cast throws.
                    ResourceSelectionListener listener = type == PARENT_TYPE_ACTIVITY
                            ? (ResourceSelectionListener) getActivity()
                            : (ResourceSelectionListener) getTargetFragment();
                    listener.onResourceSelected(resources.get(which));
                })
                .create();
    }

    public interface ResourceSelectionListener {
        void onResourceSelected(ResourceDTO resource);
    }
}
