package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Stand-in for com.google.android.material.bottomsheet.BottomSheetDialogFragment: show puts
 * the fragment's view in a dialog along the bottom of the screen, dismiss closes it.
 */
public class BottomSheetDialogFragment extends Fragment {
    Dialog dialog;

    public void show(FragmentManager manager, String tag) {
        View view = manager.add(this, null, tag);
        dialog = new Dialog(requireActivity());
        dialog.setContentView(view);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.setOnDismissListener(d -> manager.remove(this));
        onViewCreated(view);
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
