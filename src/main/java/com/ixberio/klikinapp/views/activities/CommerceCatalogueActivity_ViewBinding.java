/*
 * Looks up the catalogue screen's container, empty text and progress views by id and assigns them
 * to the activity's fields. The lookup runs in a given source view or in the activity window's
 * decor view. unbind clears all three fields and can only succeed once.
 */
package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class CommerceCatalogueActivity_ViewBinding implements Unbinder {

    private CommerceCatalogueActivity target;

    public CommerceCatalogueActivity_ViewBinding(CommerceCatalogueActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommerceCatalogueActivity_ViewBinding(CommerceCatalogueActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing, and the first two also throw if the view is not
        // of the class given; the progress view is kept as a plain View, so any widget type fits
        // there.
        target.mCatalogueContainer = Utils.findRequiredViewAsType(source, R.id.catalogue_container, "field 'mCatalogueContainer'", LinearLayout.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.catalogue_empty_text_view, "field 'mEmptyTextView'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.catalogue_progress_view, "field 'mProgressView'");
    }

    @Override
    public void unbind() {
        CommerceCatalogueActivity target = this.target;
        // Calling unbind again throws, since the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCatalogueContainer = null;
        target.mEmptyTextView = null;
        target.mProgressView = null;
    }
}
