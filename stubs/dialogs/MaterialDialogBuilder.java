package dialogs;

import android.content.Context;

import appcompat.AlertPopup;
import appcompat.DialogParams;

/** Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder. */
public class MaterialDialogBuilder {
    public final DialogParams params = new DialogParams();
    final Context context;

    public MaterialDialogBuilder(Context context) {
        this.context = context;
    }

    public AlertPopup create() {
        return new AlertPopup(context, params);
    }
}
