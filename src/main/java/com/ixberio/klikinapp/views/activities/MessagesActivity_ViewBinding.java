package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MessagesActivity_ViewBinding implements Unbinder {

    private MessagesActivity target;

    public MessagesActivity_ViewBinding(MessagesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MessagesActivity_ViewBinding(MessagesActivity target, View source) {
        this.target = target;

        target.mMessagesContainer = Utils.findRequiredViewAsType(source, R.id.messages_container, "field 'mMessagesContainer'", LinearLayout.class);
        target.mEmptyTextView = Utils.findRequiredViewAsType(source, R.id.messages_empty_text_view, "field 'mEmptyTextView'", TextView.class);
        target.mProgressView = Utils.findRequiredView(source, R.id.messages_progress_view, "field 'mProgressView'");
    }

    @Override
    public void unbind() {
        MessagesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mMessagesContainer = null;
        target.mEmptyTextView = null;
        target.mProgressView = null;
    }
}
