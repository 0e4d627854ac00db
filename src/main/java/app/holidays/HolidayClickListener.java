/*
 * Handles a tap on a calendar cell: it opens a day-detail sheet for the cell and moves the
 * adapter's selection highlight to it. onClick reads any note stored under prefKey in
 * host.notesPrefs. It then picks one of two factory methods, depending on whether startDate and
 * endDate fall on the same day, and shows the sheet through MainActivity's fragment manager.
 * Finally it writes the tapped position into host.selectedPosition and has both the old and the
 * new cell redrawn.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvaren.govtholidays.MainActivity;

import java.util.Calendar;

public final class HolidayClickListener implements View.OnClickListener {

        public final CalendarAdapter host;
        public final String prefKey;
        public final Calendar startDate;
        public final Calendar endDate;
        public final DateViewHolder cellHolder;
        public final int monthIndex;
        public final int dayIndex;
        public final int itemIndex;
        public final RecyclerView.ViewHolder viewHolder;

        public HolidayClickListener(CalendarAdapter host, String prefKey, Calendar startDate,
                                    Calendar endDate, DateViewHolder cellHolder, int monthIndex, int dayIndex, int itemIndex, RecyclerView.ViewHolder viewHolder) {
            this.host = host;
            this.prefKey = prefKey;
            this.startDate = startDate;
            this.endDate = endDate;
            this.cellHolder = cellHolder;
            this.monthIndex = monthIndex;
            this.dayIndex = dayIndex;
            this.itemIndex = itemIndex;
            this.viewHolder = viewHolder;
        }

        @Override
        public final void onClick(View v) {

            // Stays empty when prefKey has no stored note.
            String notes = "";

            if (host.notesPrefs.contains(prefKey)) {
                notes = host.notesPrefs.getString(prefKey, "...");
            }

            SharedPreferences prefs = v.getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);

            // Compares only year and day of year, so two different times on the same date count as
            // one day.
            boolean isSameDay =
                    startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)
                            && startDate.get(Calendar.DAY_OF_YEAR)
                            == endDate.get(Calendar.DAY_OF_YEAR);

            if (isSameDay) {
                DayDetailFragment dialog = getSingleDateDialog(
                        notes,
                        host,
                        cellHolder,
                        monthIndex,
                        dayIndex,
                        itemIndex
                );
            // host.context must be a MainActivity, or this cast throws ClassCastException.
            dialog.show(
                ((MainActivity) host.context).getSupportFragmentManager(),
                "HolidayDetailsBottomSheetFragment");

            } else {
                DayDetailFragment dialog = getDateRangeDialog(
                        notes,
                        prefs,
                        host,
                        cellHolder,
                        monthIndex,
                        dayIndex,
                        itemIndex
                );
                dialog.show(
                ((MainActivity) host.context).getSupportFragmentManager(),
                    "HolidayDetailsBottomSheetFragment");
            }

            // The old cell is notified first, but notifyItemChanged only schedules a rebind. That
            // rebind runs after selectedPosition changes below, so the old cell redraws without
            // the highlight.
            int previousIndex = host.selectedPosition;
            host.mObservable.notifyItemChanged(previousIndex);

            RecyclerView parent = viewHolder.mOwnerRecyclerView;
            // -1 when the holder has no owning RecyclerView.
            int position = (parent == null) ? -1 : parent.getAdapterPositionInRecyclerView(viewHolder);

            host.selectedPosition = position;
            host.mObservable.notifyItemChanged(position);
        }


    /**
     * Builds the same sheet as getSingleDateDialog, except that the last argument is the stored
     * "premium" flag from app_prefs instead of true; the flag is false when unset.
     */
    private DayDetailFragment getDateRangeDialog(String notes, SharedPreferences prefs, CalendarAdapter host, DateViewHolder cellHolder, int monthIndex, int dayIndex, int itemIndex) {
        return new DayDetailFragment(
                cellHolder.itemLayout.getContext(),
                monthIndex,
                dayIndex,
                itemIndex,
                CalendarAdapter.buildHolidayList(cellHolder),
                notes,
                prefs.getBoolean("premium", false)
        );
    }

    private DayDetailFragment getSingleDateDialog(String notes,
                                            CalendarAdapter host,
                                            DateViewHolder cellHolder,
                                            int monthIndex,
                                            int dayIndex,
                                            int itemIndex) {
        // The last argument is fixed at true, so a single day does not read the "premium"
        // preference.
        return new DayDetailFragment(
                cellHolder.itemLayout.getContext(),
                monthIndex,
                dayIndex,
                itemIndex,
                CalendarAdapter.buildHolidayList(cellHolder),
                notes,
            true
        );
    }
}
