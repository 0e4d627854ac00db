package com.google.android.material.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cyvaren.govtholidays.R;

/** Stand-in for com.google.android.material.snackbar.SnackbarContentLayout. */
public class SnackbarContentLayout extends LinearLayout {
    public SnackbarContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns Object here; the library returns TextView and Button.
     */
    public Object getMessageView() {
        return findViewById(R.id.snackbar_text);
    }

    public Object getActionView() {
        return findViewById(R.id.snackbar_action);
    }
}
