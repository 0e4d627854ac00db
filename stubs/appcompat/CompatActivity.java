package appcompat;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.D_2;

/**
 * Stand-in for androidx.appcompat.app.AppCompatActivity (with FragmentActivity): owns the fragment
 * manager (j) and the delegate, and saves the container fragments so recreate() shows them again.
 */
public class CompatActivity extends Activity {
    private final D_2 fragments = new D_2(this);
    private CompatDelegate delegate;
    private Bundle restoring;

    /** getSupportFragmentManager. */
    public D_2 j() {
        return fragments;
    }

    public CompatDelegate getDelegate() {
        if (delegate == null) {
            delegate = new CompatDelegate(this);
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
