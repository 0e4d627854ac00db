package androidx.core.text;

import android.text.Html;
import android.text.Spanned;

/** Stand-in for androidx.core.text.HtmlCompat. */
public class HtmlCompat {
    public static Spanned fromHtml(String source, int flags) {
        return Html.fromHtml(source, flags);
    }
}
