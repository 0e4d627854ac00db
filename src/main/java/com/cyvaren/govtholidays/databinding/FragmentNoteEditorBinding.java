/*
 * Keeps the note editor's views: two buttons, the TextInputLayout for the note, a text line, and
 * the kind value passed in.
 */
package com.cyvaren.govtholidays.databinding;

import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of fragment_note_editor (kind 19): the Save and Clear buttons, the note field and
 * the date line.
 */
public final class FragmentNoteEditorBinding {
    public final FrameLayout root;
    public final MaterialButton saveButton, clearButton;
    public final TextInputLayout inputLayout;
    public final MaterialTextView messageView;
    public final int kind;

    /**
     * The parameter names don't match the fields, so position decides: the second argument becomes
     * saveButton, the third clearButton, the fourth inputLayout and the fifth messageView.
     */
    public FragmentNoteEditorBinding(FrameLayout root, MaterialButton btnQuoteRefresh, MaterialButton btnZodiacSelect,
                           TextInputLayout editTextDescription, MaterialTextView messageTextView, int kind) {
        this.root = root;
        this.saveButton = btnQuoteRefresh;
        this.clearButton = btnZodiacSelect;
        this.inputLayout = editTextDescription;
        this.messageView = messageTextView;
        this.kind = kind;
    }
}
