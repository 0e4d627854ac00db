package androidx.appcompat.app;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity (with FragmentActivity): owns the fragment
 * manager and the delegate, and saves the container fragments so recreate() shows them again.
 */
public class AppCompatActivity extends Activity {
    private final FragmentManager fragments = new FragmentManager(this);
    private AppCompatDelegateImpl delegate;
    private Bundle restoring;

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    public AppCompatDelegateImpl getDelegate() {
        if (delegate == null) {
            delegate = new AppCompatDelegateImpl(this);
        }
        return delegate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            restoring = savedInstanceState.getBundle("fragments");
        }
    }

    /** Restored fragments get their views here, once the content view exists. */
    @Override
    protected void onStart() {
        super.onStart();
        if (restoring != null) {
            fragments.restore(restoring);
            restoring = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("fragments", fragments.save());
    }
}
