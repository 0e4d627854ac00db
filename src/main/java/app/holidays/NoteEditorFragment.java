/*
 * Bottom-sheet editor for one text note kept in the NotesPrefs file. onGetLayoutInflater themes
 * the inflater from app_prefs, and onCreateView builds the binding from four required child views.
 * onViewCreated then prefills the input from prefs and gives the fragment to two
 * SaveOrClearListeners. Those listeners read binding, prefs, prefKey and host back from it.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvaren.govtholidays.databinding.FragmentNoteEditorBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.cyvaren.govtholidays.R;

import java.util.Objects;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBindings;

/**
 * Dialog for editing the note stored under prefKey. The opener sets prefs, prefKey, messageText1
 * and host, and gives prefKey and messageText1 in the arguments too, from which onCreate sets them
 * and prefs again when the system recreates the dialog; host then stays null. onViewCreated reads
 * prefs straight away.
 */
public class NoteEditorFragment extends BottomSheetDialogFragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Used only for the theme in onGetLayoutInflater(). The note itself is read from and written to
     * prefs.
     */
    public SharedPreferences fragmentPrefs;

    /**
     * Set only in onCreateView; onViewCreated and SaveOrClearListener dereference it without a
     * null check.
     */
    public FragmentNoteEditorBinding binding;

    /**
     * The NotesPrefs file: onViewCreated reads the note from it and SaveOrClearListener writes or
     * removes it.
     */
    public SharedPreferences prefs;

    public String prefKey;

    public String messageText1;

    public CalendarAdapter host;


    public NoteEditorFragment() {
        // Required empty public constructor
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseBundle arguments = this.mArguments;
        if (arguments != null) {
            arguments.getString(ARG_PARAM1);
            this.mArguments.getString(ARG_PARAM2);
            prefKey = this.mArguments.getString("prefKey");
            messageText1 = this.mArguments.getString("messageText1");
            // Without arguments this is skipped, and prefs keeps whatever the opener assigned.
            prefs = requireContext().getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // id tracks the view being looked up, so the exception at the end names the first one that
        // is missing.
        View view = inflater.inflate(R.layout.fragment_note_editor, container, false);
        int id = R.id.btnQuoteRefresh;
        MaterialButton btnQuoteRefresh = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnQuoteRefresh);
        if (btnQuoteRefresh != null) {
            id = R.id.btnZodiacSelect;
            MaterialButton btnZodiacSelect = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnZodiacSelect);
            if (btnZodiacSelect != null) {
                id = R.id.editTextDescription;
                TextInputLayout editTextDescription = (TextInputLayout) ViewBindings.findChildViewById(view, R.id.editTextDescription);
                if (editTextDescription != null) {
                    id = R.id.messageTextView;
                    MaterialTextView messageTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.messageTextView);
                    if (messageTextView != null) {
                        // The layout's root must be a FrameLayout, or this cast throws
                        // ClassCastException.
                        FrameLayout frameLayout = (FrameLayout) view;
                        binding = new FragmentNoteEditorBinding(frameLayout, btnQuoteRefresh, btnZodiacSelect, editTextDescription, messageTextView, 19);
                        return frameLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onViewCreated(View view) {

        // The text is filled in only when a note exists, so a new note starts empty.
        if (prefs.contains(prefKey)) {
            TextView editText = binding.inputLayout.getEditText();
            Objects.requireNonNull(editText);
            editText.setText(prefs.getString(prefKey, "..."));
        }
        binding.inputLayout.requestFocus();
        binding.messageView.setText(messageText1);
        // Code 0 saves; SaveOrClearListener treats every other code, here 1, as clear.
        binding.saveButton.setOnClickListener(new SaveOrClearListener(this, 0));
        binding.clearButton.setOnClickListener(new SaveOrClearListener(this, 1));

    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        fragmentPrefs = requireContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
        ContextThemeWrapper themedContext = NotificationHelper.themedContext(requireContext(), fragmentPrefs, this);
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // cloneInContext returns a new inflater bound to themedContext, leaving the one from super
        // unchanged.
        return inflater.cloneInContext(themedContext);

    }

    /**
     * Sets no field, like the no-argument constructor.
     */
    public NoteEditorFragment(int i) {}

}
