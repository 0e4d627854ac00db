package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in for androidx.recyclerview.widget.RecyclerView.ViewHolder; m0.Z_2 is its shrunk name. */
public class RecyclerHolder {
    public final View itemView;
    /** The item view type. */
    public int f;
    /** The RecyclerView that holds this holder, null while detached. */
    public RecyclerView r;
    public int position = -1;

    public RecyclerHolder(View itemView) {
        this.itemView = itemView;
    }
}
