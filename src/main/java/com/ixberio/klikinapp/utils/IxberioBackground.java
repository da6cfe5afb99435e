/*
 * Supplies screen window backgrounds as solid-colour drawables made from colour resources. One
 * lazily created instance is shared through getInstance. It holds no state, so each getter only
 * resolves its colour against the given Context and returns a new ColorDrawable.
 */
package com.ixberio.klikinapp.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ixberio.klikinapp.R;

/**
 * Window backgrounds of the screens (plain colours).
 */
public class IxberioBackground {

    private static IxberioBackground sInstance;

    private IxberioBackground() {
    }

    /**
     * Synchronized so that two first calls at the same time cannot create two instances.
     */
    public static synchronized IxberioBackground getInstance() {
        if (sInstance == null) {
            sInstance = new IxberioBackground();
        }
        return sInstance;
    }

    public Drawable getMainBackground(Context context) {
        return colour(context, R.color.background_main);
    }

    public Drawable getDarkBackground(Context context) {
        return colour(context, R.color.background_dark);
    }

    public Drawable getDarkBlurBackground(Context context) {
        return colour(context, R.color.background_dark_blur);
    }

    public Drawable getLightBlurBackground(Context context) {
        return colour(context, R.color.background_light_blur);
    }

    /**
     * A new drawable is built on each call, so callers never share one drawable's state.
     */
    private Drawable colour(Context context, int colorRes) {
        return new ColorDrawable(ContextCompat.getColor(context, colorRes));
    }
}
