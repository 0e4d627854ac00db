package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.fragment.app.Fragment under its shrunk names. D_2 (the fragment manager)
 * attaches it to its activity and runs q, v, r and A in that order.
 */
public class n_2 {
    /** The arguments (getArguments). */
    public Bundle q;
    Activity host;
    View view;
    boolean hidden;
    String tag;
    int containerId;

    /** onCreate. */
    public void q(Bundle savedInstanceState) {
    }

    /** onCreateView. */
    public View r(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    /** onGetLayoutInflater. */
    public LayoutInflater v(Bundle savedInstanceState) {
        return LayoutInflater.from(F());
    }

    /** onViewCreated. */
    public void A(View view) {
    }

    /** requireActivity. */
    public Activity E() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return host;
    }

    /** requireContext. */
    public Context F() {
        return E();
    }

    /** getActivity. */
    public Activity h() {
        return host;
    }

    /** isAdded. */
    public boolean m() {
        return host != null;
    }

    /** isVisible. */
    public boolean n() {
        return m() && !hidden && view != null && view.getWindowToken() != null && view.getVisibility() == View.VISIBLE;
    }
}
