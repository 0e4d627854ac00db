package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Stand-in for androidx.fragment.app.FragmentManager: keeps the added fragments with their tags,
 * runs their lifecycle (onCreate, onGetLayoutInflater, onCreateView, then onViewCreated) and brings
 * the container fragments back after recreate().
 */
public class FragmentManager {
    /** Back-stack listeners; they fire only on back-stack changes, which this app never makes. */
    public ArrayList<OnBackStackChangedListener> mBackStackChangeListeners;
    final Activity activity;
    final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentManager(Activity activity) {
        this.activity = activity;
    }

    public Fragment findFragmentByTag(String tag) {
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragments.get(i).tag != null && fragments.get(i).tag.equals(tag)) {
                return fragments.get(i);
            }
        }
        return null;
    }

    /** Attaches the fragment and creates its view (onCreate, onGetLayoutInflater, onCreateView). */
    public View add(Fragment fragment, ViewGroup container, String tag) {
        fragment.host = activity;
        fragment.tag = tag;
        fragment.containerId = container == null ? 0 : container.getId();
        fragments.add(fragment);
        fragment.onCreate(null);
        // Always passes null saved state, even after a restore, unlike the library.
        fragment.view = fragment.onCreateView(fragment.onGetLayoutInflater(null), container);
        return fragment.view;
    }

    public void remove(Fragment fragment) {
        fragments.remove(fragment);
        if (fragment.view != null && fragment.view.getParent() instanceof ViewGroup) {
            ((ViewGroup) fragment.view.getParent()).removeView(fragment.view);
        }
        fragment.host = null;
    }

    /** Replaces every fragment in the container with this one and returns its view. */
    View replace(int containerId, Fragment fragment, String tag) {
        for (Fragment old : new ArrayList<>(fragments)) {
            if (old.containerId == containerId) {
                remove(old);
            }
        }
        ViewGroup container = activity.findViewById(containerId);
        View view = add(fragment, container, tag);
        if (view != null) {
            container.addView(view);
            fragment.onViewCreated(view);
        }
        return view;
    }

    public Bundle save() {
        Bundle state = new Bundle();
        for (Fragment fragment : fragments) {
            if (fragment.containerId != 0) {
                // Keeps only the class and container, so arguments and the fragment's own state
                // are lost, while the library saves them.
                state.putString(fragment.tag, fragment.getClass().getName());
                state.putInt(fragment.tag + "#container", fragment.containerId);
            }
        }
        return state;
    }

    public void restore(Bundle state) {
        // Bundle keys come back in no set order, so restore order can differ from the added order
        // the library keeps.
        for (String tag : state.keySet()) {
            if (!tag.endsWith("#container")) {
                try {
                    Fragment fragment = (Fragment) Class.forName(state.getString(tag)).getConstructor().newInstance();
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
