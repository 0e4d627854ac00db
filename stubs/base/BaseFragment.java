package base;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.D_2;
import androidx.fragment.app.n_2;

/**
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment: N shows the
 * fragment's view in a dialog along the bottom of the screen, O dismisses it.
 */
public class BaseFragment extends n_2 {
    Dialog dialog;

    /** show(FragmentManager, tag). */
    public void N(D_2 manager, String tag) {
        View view = manager.add(this, null, tag);
        dialog = new Dialog(E());
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(d -> manager.remove(this));
        A(view);
        dialog.show();
    }

    /** dismiss. */
    public void O() {
        dialog.dismiss();
    }
}
