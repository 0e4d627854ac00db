/*
 * Keeps a shared filter-tag list in step with one chip's checked state, then reloads history for
 * the stored date after every change. Kind 0 toggles "Assam", kind 1 toggles "India", and any
 * other kind toggles a single space.
 */
package app.holidays;

import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public final class ChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    final public HistoryFragment owner;
    /**
     * The same list instance is held by all three chip listeners from
     * HistoryFragment.onViewCreated, so each toggle sees the others' tags.
     */
    final public List selected;
    final public int day;
    final public int month;
    final public int year;
    final public int kind;

    public ChipCheckListener(HistoryFragment owner, ArrayList selected, int d, int m, int y, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.selected = selected;
        this.day = d;
        this.month = m;
        this.year = y;
    }

    @Override
    public void onCheckedChanged(CompoundButton btn, boolean isChecked) {
        switch (kind) {
            case 0: {
                if (isChecked) {
                    selected.add("Assam");
                } else {
                    selected.remove("Assam");
                }
                // The cast holds because the constructor accepts only an ArrayList.
                owner.loadHistory(day, month, year, (ArrayList<String>) selected);
                break;
            }
            case 1: {
                if (isChecked) {
                    selected.add("India");
                } else {
                    selected.remove("India");
                }
                owner.loadHistory(day, month, year, (ArrayList<String>) selected);
                break;
            }
            default: {
                if (isChecked) {
                    selected.add(" ");
                } else {
                    selected.remove(" ");
                }
                owner.loadHistory(day, month, year, (ArrayList<String>) selected);
            }
        }
    }
}
