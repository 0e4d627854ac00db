package m0;

import android.view.View;

/** Stand-in for RecyclerView.ViewHolder under its shrunk name; list.RecyclerHolder holds the code. */
public class Z_2 extends list.RecyclerHolder {
    public Z_2(View itemView) {
        super(itemView);
    }
}
