/*
 * Gathers the day-detail sheet's root, drag handle, date line, two LoaderTextView fields for the
 * content and extra text, and two buttons. Each is stored once by the constructor; nothing else
 * happens here.
 */
package com.cyvaren.govtholidays.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elyeproj.loaderviewlibrary.LoaderTextView;
import com.google.android.material.button.MaterialButton;

/**
 * View binding of the day-detail sheet.
 */
public final class DayDetailSheetBinding {
    public final FrameLayout root;
    public final View dragHandle;
    public final LoaderTextView contentText;
    public final TextView dateText;
    public final LoaderTextView extraText;
    public final MaterialButton pointsButton, actionButton;

    /**
     * pointsButton and actionButton share a type, so only their order in the call decides which
     * view each field gets.
     */
    public DayDetailSheetBinding(FrameLayout root, View dragHandle, LoaderTextView contentText, TextView dateText,
                            LoaderTextView extraText, MaterialButton pointsButton, MaterialButton actionButton) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.contentText = contentText;
        this.dateText = dateText;
        this.extraText = extraText;
        this.pointsButton = pointsButton;
        this.actionButton = actionButton;
    }
}
