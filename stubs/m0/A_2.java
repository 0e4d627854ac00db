package m0;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for androidx.recyclerview.widget.RecyclerView.Adapter under its shrunk names: a() item
 * count, b() item id, c() view type, d() bind, e() create; f() and the observable a notify.
 */
public abstract class A_2 {
    public final Observable a = new Observable();

    public abstract int a();

    public long b(int position) {
        return -1;
    }

    public int c(int position) {
        return 0;
    }

    public abstract void d(Z_2 holder, int position);

    public abstract Z_2 e(ViewGroup parent, int viewType);

    /** notifyDataSetChanged. */
    public final void f() {
        if (a.recyclerView != null) {
            a.recyclerView.rebuild();
        }
    }

    /** AdapterDataObservable: b(position) is notifyItemChanged. */
    public static final class Observable {
        public RecyclerView recyclerView;

        public void b(int position) {
            if (recyclerView != null) {
                recyclerView.rebind(position);
            }
        }
    }
}
