package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments with their tags,
 * runs their lifecycle (q, v, r, then A) and brings the container fragments back after recreate().
 */
public class D_2 {
    /** Back-stack listeners; they fire only on back-stack changes, which this app never makes. */
    public ArrayList<OnBackStackChangedListener> k;
    final Activity activity;
    final ArrayList<n_2> fragments = new ArrayList<>();

    public D_2(Activity activity) {
        this.activity = activity;
    }

    /** findFragmentByTag. */
    public n_2 A(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).tag != null && fragments.get(i).tag.equals(tag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Attaches the fragment and creates its view (onCreate, onGetLayoutInflater, onCreateView). */
    public View add(n_2 fragment, ViewGroup container, String tag) {
        fragment.host = activity;
        fragment.tag = tag;
        fragment.containerId = container == null ? 0 : container.getId();
        fragments.add(fragment);
        fragment.q(null);
        fragment.view = fragment.r(fragment.v(null), container);
        return fragment.view;
    }

    public void remove(n_2 fragment) {
        fragments.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.host = null;
    }

    /** Replaces every fragment in the container with this one and returns its view. */
    View replace(int containerId, n_2 fragment, String tag) {
        for (n_2 old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        ViewGroup container = activity.findViewById(containerId);
        View view = add(fragment, container, tag);
        if (view != null) {
            container.addView(view);
            fragment.A(view);
        }
        return view;
    }

    public Bundle save() {
        Bundle state = new Bundle();
        for (n_2 fragment : fragments) {
            if (fragment.containerId != 0) {
                state.putString(fragment.tag, fragment.getClass().getName());
                state.putInt(fragment.tag + "#container", fragment.containerId);
            }
        }
        return state;
    }

    public void restore(Bundle state) {
        for (String tag : state.keySet()) {
            if (!tag.endsWith("#container")) {
                try {
                    n_2 fragment = (n_2) Class.forName(state.getString(tag)).getConstructor().newInstance();
                    replace(state.getInt(tag + "#container"), fragment, tag);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Unable to instantiate fragment " + state.getString(tag), e);
                }
            }
        }
    }

    /** FragmentManager.OnBackStackChangedListener. */
    public interface OnBackStackChangedListener {
        void onBackStackChanged();
    }
}
