package androidx.appcompat.app;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/** Stand-in for androidx.appcompat.app.AlertDialog; its content is built by the controller. */
public class AlertDialog extends Dialog {
    public final AlertController mAlert;

    /**
     * Unlike the library, this takes the params directly, while there the Builder applies them.
     */
    public AlertDialog(Context context, AlertController.AlertParams params) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlert = new AlertController(this, params);
        setCancelable(params.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAlert.installContent();
    }
}
