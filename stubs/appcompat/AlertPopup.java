package appcompat;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

/** Stand-in for androidx.appcompat.app.AlertDialog; its content is built by the controller. */
public class AlertPopup extends Dialog {
    public final DialogController alert;

    public AlertPopup(Context context, DialogParams params) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        alert = new DialogController(this, params);
        setCancelable(params.cancelable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        alert.installContent();
    }
}
