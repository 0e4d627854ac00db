package appcompat;

import android.content.DialogInterface;
import android.view.View;

/** Stand-in for androidx.appcompat.app.AlertController.AlertParams. */
public class DialogParams {
    public View view;
    public CharSequence title, message, positiveText, negativeText, neutralText;
    public DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
    public boolean cancelable = true;
}
