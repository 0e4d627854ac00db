package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.Fragment. The FragmentManager attaches it to its activity and
 * runs onCreate, onGetLayoutInflater, onCreateView and onViewCreated in that order.
 */
public class Fragment {
    /** The arguments (getArguments). */
    public Bundle mArguments;
    Activity host;
    View view;
    /**
     * Nothing sets this, since there is no hide() here.
     */
    boolean hidden;
    String tag;
    int containerId;

    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * Takes two arguments here, while the library's version also passes saved state.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        return LayoutInflater.from(requireContext());
    }

    public void onViewCreated(View view) {
    }

    public Activity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    public Context requireContext() {
        return requireActivity();
    }

    public Activity getActivity() {
        return host;
    }

    public boolean isAdded() {
        return host != null;
    }

    public boolean isVisible() {
        return isAdded() && !hidden && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }
}
