package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import gcm.task.MessageDispatcher;

import java.lang.ref.WeakReference;

/**
 * Stand-in for androidx.appcompat.app.AlertController: lays out icon, title, message, custom view
 * and up to three buttons. A button click goes through the dialog's MessageDispatcher (kind 2) to
 * its listener, then dismisses the dialog, as the app's button handlers expect.
 */
public class AlertController {
    public View view;
    public int viewLayoutResId;
    public boolean viewSpacingSpecified;
    public Drawable icon;
    public int iconId;
    public ImageView iconView;
    final DialogInterface dialog;
    final AlertParams params;
    final MessageDispatcher handler = new MessageDispatcher();

    public AlertController(DialogInterface dialog, AlertParams params) {
        this.dialog = dialog;
        this.params = params;
        this.view = params.view;
        handler.target = new WeakReference<>(dialog);
    }

    void installContent() {
        AlertDialog popup = (AlertDialog) dialog;
        Context context = popup.getContext();
        int pad = (int) (20 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        iconView = new ImageView(context);
        // The icon shows even without a title here, while the library hides it along with the
        // title.
        if (iconId != 0) {
            iconView.setImageResource(iconId);
        } else if (icon != null) {
            iconView.setImageDrawable(icon);
        } else {
            iconView.setVisibility(View.GONE);
        }
        root.addView(iconView);
        // Only a null title is skipped here, while the library also hides an empty one.
        addText(root, params.title, 20);
        addText(root, params.message, 16);
        if (view == null && viewLayoutResId != 0) {
            view = LayoutInflater.from(context).inflate(viewLayoutResId, root, false);
        }
        if (view != null) {
            root.addView(view);
        }
        LinearLayout buttons = new LinearLayout(context);
        addButton(buttons, params.neutralText, params.neutralListener, DialogInterface.BUTTON_NEUTRAL);
        addButton(buttons, params.negativeText, params.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, params.positiveText, params.positiveListener, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        popup.setContentView(root);
    }

    void addText(LinearLayout root, CharSequence text, float size) {
        if (text != null) {
            TextView textView = new TextView(root.getContext());
            textView.setText(text);
            textView.setTextSize(size);
            root.addView(textView);
        }
    }

    void addButton(LinearLayout bar, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        // An empty label still makes a button here, while the library hides a button with empty
        // text and no icon.
        if (text != null) {
            Button button = new Button(bar.getContext());
            button.setText(text);
            button.setOnClickListener(v -> {
                if (listener != null) {
                    handler.obtainMessage(which, listener).sendToTarget();
                }
                handler.obtainMessage(1, dialog).sendToTarget();
            });
            bar.addView(button);
        }
    }

    /** Stand-in for AlertController.AlertParams. */
    public static class AlertParams {
        public View view;
        public CharSequence title, message, positiveText, negativeText, neutralText;
        public DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        public boolean cancelable = true;
    }
}
