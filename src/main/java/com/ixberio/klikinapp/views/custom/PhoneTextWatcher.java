/*
 * Watches one EditText at a time. After each edit it keeps only digits, plus a '+' if it is the
 * first character kept, and writes the result back. A flag stops its own rewrite from being
 * filtered again.
 */
package com.ixberio.klikinapp.views.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a phone field clean: digits only and a leading '+'.
 */
public class PhoneTextWatcher implements TextWatcher {

    private EditText mEditText;
    private boolean mFormatting;

    public PhoneTextWatcher() {
    }

    /**
     * Unhooks the field watched before, so edits there are no longer filtered.
     */
    public void attachEditText(EditText editText) {
        if (mEditText != null) {
            mEditText.removeTextChangedListener(this);
        }
        mEditText = editText;
        mEditText.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The replace below fires afterTextChanged again; this early return stops that nested
        // call.
        if (mFormatting) {
            return;
        }
        String text = editable.toString();
        StringBuilder clean = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // A '+' is kept only while nothing has been kept yet. For example, "+34 6+12" becomes
            // "+34612".
            if (Character.isDigit(c) || (c == '+' && clean.length() == 0)) {
                clean.append(c);
            }
        }
        // The text is rewritten only when it changed, which leaves clean input and its cursor
        // alone.
        if (!clean.toString().equals(text)) {
            mFormatting = true;
            editable.replace(0, editable.length(), clean);
            mFormatting = false;
        }
    }
}
