package com.ixberio.klikinapp.views.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixberio.klikinapp.R;

public class MyCodeActivity_ViewBinding implements Unbinder {

    private MyCodeActivity target;

    public MyCodeActivity_ViewBinding(MyCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyCodeActivity_ViewBinding(MyCodeActivity target, View source) {
        this.target = target;

        target.mCodeImageView = Utils.findRequiredViewAsType(source, R.id.my_code_image_view, "field 'mCodeImageView'", ImageView.class);
        target.mCodeTextView = Utils.findRequiredViewAsType(source, R.id.my_code_text_view, "field 'mCodeTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        MyCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCodeImageView = null;
        target.mCodeTextView = null;
    }
}
