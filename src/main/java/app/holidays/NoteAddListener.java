/*
 * On a long press of a day cell, moves the adapter's selection to that cell and opens a
 * NoteEditorFragment bottom sheet for the cell's date. The adapter's notesPrefs, the yyyy-MM-dd
 * key and the display text are handed over both as fields and in the arguments bundle.
 */
package app.holidays;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvaren.govtholidays.MainActivity;

public final class NoteAddListener implements View.OnLongClickListener {
    public final CalendarAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final String dateKey;
    public final String dayText;

    public NoteAddListener(CalendarAdapter adapter, RecyclerView.ViewHolder holder, String dateKey, String dayText) {
        this.adapter = adapter;
        this.holder = holder;
        this.dateKey = dateKey;
        this.dayText = dayText;
    }

    @Override
    public boolean onLongClick(View view) {
        // The old position is notified before selectedPosition changes and the new one after, so
        // both cells are rebound. This clears the old highlight and draws the new one. A holder no
        // longer attached to a RecyclerView gives -1.
        adapter.mObservable.notifyItemChanged(adapter.selectedPosition);
        RecyclerView rV = holder.mOwnerRecyclerView;
        adapter.selectedPosition = rV == null ? -1 : rV.getAdapterPositionInRecyclerView(holder);
        adapter.mObservable.notifyItemChanged(adapter.selectedPosition);
        // The show call below casts the adapter's context to MainActivity, so the adapter must
        // have been built with that activity.
        NoteEditorFragment addNoteBottomSheetFragment = new NoteEditorFragment(0);
        addNoteBottomSheetFragment.prefs = adapter.notesPrefs;
        addNoteBottomSheetFragment.prefKey = dateKey;
        addNoteBottomSheetFragment.messageText1 = dayText;
        addNoteBottomSheetFragment.host = adapter;
        addNoteBottomSheetFragment.mArguments = new Bundle();
        addNoteBottomSheetFragment.mArguments.putString("prefKey", dateKey);
        addNoteBottomSheetFragment.mArguments.putString("messageText1", dayText);

        // Show AddNoteBottomSheetFragment
        addNoteBottomSheetFragment.show(((MainActivity) adapter.context).getSupportFragmentManager(), "AddNoteBottomSheetFragment");
        // Returning false leaves the long press unconsumed, so the view may still deliver a click
        // on release.
        return false;
    }
}
