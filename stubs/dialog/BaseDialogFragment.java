package dialog;

/** Stand-in for BottomSheetDialogFragment under its second name; base.BaseFragment holds the code. */
public class BaseDialogFragment extends base.BaseFragment {
}
