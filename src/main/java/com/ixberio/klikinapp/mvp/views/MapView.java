/*
 * Declares map screen calls for padding, clearing the map, updating its commerces, opening one
 * commerce or the list, and showing results.
 */
package com.ixberio.klikinapp.mvp.views;

import android.content.DialogInterface;

import com.ixberio.klikinapp.model.entities.CommerceDTO;

import java.util.List;

public interface MapView extends View {

    void enablePadding();

    void clearMap();

    void updateCommerces(List<CommerceDTO> commerces);

    void showCommerceDetailsScreen(CommerceDTO commerce);

    void showCommercesListScreen();

    void showResultCommerces();

    /**
     * Error dialogs come in five overloads: no arguments, a resource id with listeners, a resource
     * id with listeners and varargs, a resource id with varargs only, or a literal message with
     * listeners.
     */
    void showErrorDialog();

    void showErrorDialog(int errorResource, DialogInterface.OnClickListener onOkClickListener,
                         DialogInterface.OnDismissListener onDismissListener,
                         DialogInterface.OnCancelListener onCancelListener);

    void showErrorDialog(int errorResource, DialogInterface.OnClickListener onOkClickListener,
                         DialogInterface.OnDismissListener onDismissListener,
                         DialogInterface.OnCancelListener onCancelListener, Object... args);

    /**
     * A call that passes only an int id resolves to this overload, with an empty args array.
     */
    void showErrorDialog(int errorResource, Object... args);

    void showErrorDialog(String errorMessage, DialogInterface.OnClickListener onOkClickListener,
                         DialogInterface.OnDismissListener onDismissListener,
                         DialogInterface.OnCancelListener onCancelListener);
}
