package actions;

import android.view.View;

import com.cyvaren.govtholidays.R;
import com.cyvaren.govtholidays.RandomGradientView;

/**
 * Click handler on a view of the quote popup. Kind 7: a tap on the background gives it new
 * colours.
 */
public final class ViewActions implements View.OnClickListener {
    public final View view;
    public final int kind;

    public ViewActions(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        RandomGradientView gradient = view.findViewById(R.id.gradientBackground);
        gradient.randomizeColors();
        gradient.initBackground();
        gradient.invalidate();
    }
}
