package text;

/** Stand-in for androidx.core.text.HtmlCompat under a second name; HtmlFormatter holds the code. */
public class HtmlText extends HtmlFormatter {
}
