package B1;

/** Stand-in for GridLayoutManager.SpanSizeLookup: l(position) is getSpanSize. */
public class d_2 {
    public d_2(int id) {
    }

    public int l(int position) {
        return 1;
    }
}
