/*
 * Sets the view's padding to the system bar insets, replacing all four padding values it had, and
 * returns the insets unconsumed.
 */
package insets;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Window insets listener. Kind 8 pads the view by the system bars.
 */
public final class InsetsHandler implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
