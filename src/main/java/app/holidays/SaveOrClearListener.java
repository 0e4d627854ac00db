package app.holidays;

import android.content.SharedPreferences;
import android.view.View;

import java.util.Objects;

/**
 * Action 0 saves the editor text under owner.prefKey, and any other action removes that key. Both
 * refresh the selected calendar cell, unless the editor was recreated without its calendar, and
 * then call owner.dismiss().
 */
public final class SaveOrClearListener implements View.OnClickListener {

    public final int action;
    public final NoteEditorFragment owner;

    public SaveOrClearListener(NoteEditorFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View it) {
        // Empty text writes nothing and skips both the refresh and dismiss().
        switch (action) {
            case 0:
                // Save Button

                if (!Objects.requireNonNull(owner.binding.inputLayout.getEditText())
                        .getText().toString().isEmpty()) {

                    SharedPreferences.Editor editor = owner.prefs.edit();

                    String notes = owner.binding.inputLayout.getEditText()
                            .getText().toString();
                    editor.putString(owner.prefKey, notes);
                    // apply updates the in-memory prefs at once, so the rebind triggered next
                    // already sees the change.
                    editor.apply();
                    if (owner.host != null) {
                        owner.host.mObservable.notifyItemChanged(owner.host.selectedPosition);
                    }
                    owner.dismiss();
                }
                break;
            default:
                // Clear Button
                SharedPreferences.Editor editor = owner.prefs.edit();
                editor.remove(owner.prefKey);
                editor.apply();

                if (owner.host != null) {
                    owner.host.mObservable.notifyItemChanged(owner.host.selectedPosition);
                }
                owner.dismiss();

                break;
        }
    }
}
