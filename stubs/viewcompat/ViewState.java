package viewcompat;

import java.util.WeakHashMap;

/** Stand-in for ViewCompat's static sViewPropertyAnimatorMap. */
public final class ViewState {
    public static final WeakHashMap animators = new WeakHashMap();
}
