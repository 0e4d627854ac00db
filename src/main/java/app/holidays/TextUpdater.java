/*
 * Runnable that puts text into a TextView when it runs; modes 0 and 1 set the string as plain
 * text, and any other mode renders it as HTML.
 */
package app.holidays;

import android.text.Spanned;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

public final class TextUpdater implements Runnable {
    final public TextView view;
    final public String text;
    final public int mode;

    public TextUpdater(TextView view, String text, int mode) {
        this.mode=mode;
        this.view = view;
        this.text = text;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                view.setText(text);
                break;

            case 1:
                view.setText(text);
                break;

            default: // Render the text as HTML
                // Flag 0 is HtmlCompat.FROM_HTML_MODE_LEGACY, which separates block elements such
                // as <li> with blank lines.
                Spanned formattedText = HtmlCompat.fromHtml(text, 0);
                view.setText(formattedText);

        }
    }
}
