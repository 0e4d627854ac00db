package com.google.android.material.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;

/** Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder. */
public class MaterialAlertDialogBuilder {
    public final AlertController.AlertParams params = new AlertController.AlertParams();
    final Context context;

    public MaterialAlertDialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * Skips the library's Material theme overlay and shaped background.
     */
    public AlertDialog create() {
        return new AlertDialog(context, params);
    }
}
