/*
 * Feeds a month grid to a RecyclerView from one mixed list: String entries become title or weekday
 * cells and Date entries become day cells. Each day cell is decorated by looking up its date,
 * formatted yyyy-MM-dd, in three holiday maps and in the notes preferences, and by reading a list
 * of Assamese date labels by position. Flags in app_prefs switch those labels and the card
 * background. Each bind builds fresh click and long-click listeners that carry the cell's key and
 * holder. NoteAddListener moves selectedPosition and asks for the old and new cells to be rebound.
 * onCreateViewHolder must run before any bind, since it sets notesPrefs.
 */
package app.holidays;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvaren.govtholidays.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Mixed cell list. A String gives view type 0 and anything else gives type 1, but only Date
     * values of type 1 are drawn.
     */
    public final List items;
    /**
     * Labels read by position, using the day of the year plus the year minus 2011. An index out of
     * range makes the cell show "x".
     */
    public final List assameseDates;
    /**
     * Keyed by yyyy-MM-dd strings. Each value is cast to CharSequence and shown as the label text.
     */
    public final Map regularHolidays, restrictedHolidays, halfHolidays;
    public final int defaultTextColor;
    /**
     * -1 means no cell is selected. NoteAddListener sets it to the adapter position of the
     * long-pressed cell.
     */
    public int selectedPosition = -1;
    public final Context context;
    /**
     * Set on every onCreateViewHolder from the NotesPrefs file. A yyyy-MM-dd key being present
     * makes the note icon show for that date.
     */
    public SharedPreferences notesPrefs;

    public CalendarAdapter(Context context, List items, List assameseDates, Map regularHolidays, Map restrictedHolidays, Map specialHolidays, int defaultTextColor) {
        this.context = context;
        this.items = items;
        this.assameseDates = assameseDates;
        this.regularHolidays = regularHolidays;
        this.restrictedHolidays = restrictedHolidays;
        // The specialHolidays argument is stored here and shown in the half-holiday label.
        this.halfHolidays = specialHolidays;
        this.defaultTextColor = defaultTextColor;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an id follows the grid slot rather than the date if
        // items change.
        return position;
    }

    @Override
    public int getItemViewType(int i) {
        // The type depends only on the runtime class of the entry, so a String of any length takes
        // the weekday layout.
        if (items.get(i) instanceof String) {
            return 0;
        } else {
            return 1;
        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {


        // Holders are recycled, so every text, colour and visibility is reset first. Without this,
        // a cell could keep a previous cell's red text or title.
        if (holder.mItemViewType == 0) {
            WeekdayViewHolder weekdayViewHolder = (WeekdayViewHolder) holder;
            weekdayViewHolder.titleText.setText("");
            weekdayViewHolder.weekdayText.setText("");
            weekdayViewHolder.weekdayText.setTextColor(defaultTextColor);
            weekdayViewHolder.weekdayText.setVisibility(LinearLayout.GONE);
            weekdayViewHolder.titleText.setVisibility(LinearLayout.GONE);
            weekdayViewHolder.weekdayCardView.setVisibility(LinearLayout.GONE);



            // Strings longer than four characters are titles. MonthSpanSizeLookup gives them the
            // full row with its matching length >= 5 test. Lengths two to four are weekday labels,
            // and shorter strings leave an empty card as a blank slot.
            if (String.valueOf(items.get(index)).length() > 4) {

                weekdayViewHolder.weekdayCardView.setVisibility(LinearLayout.VISIBLE);
                weekdayViewHolder.titleText.setVisibility(LinearLayout.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                // Builds two consecutive numbers in Bengali-Assamese digits, the current year
                // minus 594 and minus 593, for the subtitle. They follow today's year, not the
                // month being shown.
                String tmpStr = toAssameseDigits(year - 594) + "-" + toAssameseDigits(year - 593);
                // With flag 0, HtmlCompat renders the <br> and <small> tags, putting the pair on a
                // second line in smaller text.
                weekdayViewHolder.titleText.setText(androidx.core.text.HtmlCompat.fromHtml(String.format(Locale.getDefault(), "%s<br><small>(%s)</small>", items.get(index), tmpStr), 0));
            } else {

                weekdayViewHolder.weekdayCardView.setVisibility(LinearLayout.VISIBLE);

                if (String.valueOf(items.get(index)).length() > 1) {
                    weekdayViewHolder.weekdayText.setVisibility(LinearLayout.VISIBLE);
                    weekdayViewHolder.weekdayText.setText((String) items.get(index));

                    // Only the exact text "Sun" is painted red; the reset above restores the
                    // default colour for other labels.
                    if (weekdayViewHolder.weekdayText.getText().equals("Sun")) {
                        weekdayViewHolder.weekdayText.setTextColor(Color.RED);
                    }
                }
            }


            // The background is swapped only when cardbg is false. Its default of true keeps the
            // layout's own background.
            SharedPreferences sharedPreference = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
            boolean cardbg = sharedPreference.getBoolean("cardbg", true);
            if (!cardbg) {
                weekdayViewHolder.weekdayCardView.setBackgroundResource(R.drawable.card_background);
            }

        } else if (holder.mItemViewType == 1) {


            // A type-1 entry that is not a Date is left as it was inflated or last bound.
            if (items.get(index) instanceof Date) {
                DateViewHolder dateHolder = (DateViewHolder) holder;


                Date date = ((Date) items.get(index));
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
                int month = calendar.get(Calendar.MONTH) + 1;
                // Long form with the full month name and a two-digit year. It is handed to the
                // note editor as its display text.
                SimpleDateFormat sdf = new SimpleDateFormat("dd-MMMM-yy", Locale.getDefault());
                String dateStr = sdf.format(calendar.getTime());
                int year = calendar.get(Calendar.YEAR);


                // Recycled day cells are cleared here before today, holiday, note and selection
                // styling is applied again.
                dateHolder.dayNumberText.setText(String.valueOf(day));
                dateHolder.noteIcon.setVisibility(View.GONE);
                dateHolder.dayNumberText.setBackgroundColor(Color.TRANSPARENT);
                dateHolder.dayNumberText.setTextColor(defaultTextColor);
                dateHolder.regularHolidayText.setText("");
                dateHolder.regularHolidayText.setVisibility(LinearLayout.GONE);
                dateHolder.restrictedHolidayText.setText("");
                dateHolder.restrictedHolidayText.setVisibility(LinearLayout.GONE);
                dateHolder.halfHolidayText.setText("");
                dateHolder.halfHolidayText.setVisibility(LinearLayout.GONE);
                // The click listener is cleared and set again further down, so a cell never keeps
                // a listener bound to an older date.
                dateHolder.itemLayout.setOnClickListener(null);

                SharedPreferences sharedPreference = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
                boolean cardbg = sharedPreference.getBoolean("cardbg", true);
                if (!cardbg) {
                    dateHolder.cardView.setBackgroundResource(R.drawable.card_background);
                }

                // The cell is today when both the year and the day of the year match the current
                // time.
                Calendar todayCalendar = Calendar.getInstance();

                if (todayCalendar.get(Calendar.YEAR) ==  calendar.get(Calendar.YEAR)
                        && todayCalendar.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                    dateHolder.dayNumberText.setBackgroundResource(R.drawable.today_background);
                    dateHolder.dayNumberText.setTextColor(Color.BLACK);
                }
                // Colours are applied in order, and the last one set wins. The order is default,
                // today's black, Sunday red, holiday accent, selected black, and finally magenta
                // for the second and fourth Saturdays.
                if (dayOfWeek == Calendar.SUNDAY) {
                    dateHolder.dayNumberText.setTextColor(Color.RED);
                }
                boolean assameseDate = sharedPreference.getBoolean("assameseDates", true);
                if (assameseDate) {
                    dateHolder.assameseDateText.setVisibility(View.VISIBLE);
                    dateHolder.assameseDateText.setText("");

                    // Example: day of year 40 in a year 20 past 2011 reads position 40 + 20 = 60
                    // of assameseDates.
                    try {
                        dateHolder.assameseDateText.setText(
                                (CharSequence) assameseDates.get(calendar.get(Calendar.DAY_OF_YEAR) + calendar.get(Calendar.YEAR) - 2011));
                    } catch (Exception e) {
                        Log.d("TAG", "onBindViewHolder: " + e);
                        dateHolder.assameseDateText.setText("x");
                    }

                } else {
                    dateHolder.assameseDateText.setText("");
                    dateHolder.assameseDateText.setVisibility(View.GONE);
                }

                // This format must match the keys of the holiday maps and of NotesPrefs. It uses
                // the default locale, as the stored keys must.
                SimpleDateFormat sdfNew = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String currentDate = sdfNew.format(calendar.getTime());

                String key = currentDate;

                TextView textview;

                // The maps are checked in the order half, restricted, regular. Every match shows
                // its own label, but each one also recolours the day number, so a date in several
                // maps ends with the regular accent.
                if (halfHolidays.containsKey(key)) {
                    textview = dateHolder.halfHolidayText;
                    bindHolidayLabel(dateHolder, key, halfHolidays, R.drawable.half_holiday_background, R.color.half_holiday_text, R.color.half_holiday_accent, textview);
                }


                if (restrictedHolidays.containsKey(key)) {
                    textview = dateHolder.restrictedHolidayText;
                    bindHolidayLabel(dateHolder, key, restrictedHolidays, R.drawable.restricted_holiday_background, R.color.restricted_holiday_text, R.color.restricted_holiday_accent, textview);
                }

                if (regularHolidays.containsKey(key)) {
                    textview = dateHolder.regularHolidayText;
                    bindHolidayLabel(dateHolder, key, regularHolidays, R.drawable.regular_holiday_background, R.color.regular_holiday_text, R.color.regular_holiday_accent, textview);
                }

                // notesPrefs is non-null here because RecyclerView always creates a holder before
                // binding it.
                if (notesPrefs.contains(currentDate)) {

                    dateHolder.noteIcon.setVisibility(View.VISIBLE);
                }

                // New listener objects are made on every bind, so they carry this date's key, both
                // calendars and the current holder.
                dateHolder.itemLayout.setOnClickListener(new HolidayClickListener(this, key, todayCalendar, calendar, dateHolder, day, month, year, holder));
                dateHolder.itemLayout.setOnLongClickListener(new NoteAddListener(this, holder, key, dateStr));


                //selected date

                if (selectedPosition == index) {
                    // Selection overrides the today and holiday colours. A second or fourth
                    // Saturday below still repaints the text magenta.
                    dateHolder.dayNumberText.setBackgroundResource(R.drawable.selected_date_background);
                       dateHolder.dayNumberText.setTextColor(Color.BLACK);


                }


                if (calendar.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) {
                    int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                    int weekOfMonth = (dayOfMonth - 1) / 7; // Calculate week number (0-based index)

                    // Days 8 to 14 give (d - 1) / 7 = 1 and days 22 to 28 give 3, which are the
                    // second and fourth Saturdays. For example, the 9th gives 8 / 7 = 1.
                    if (weekOfMonth == 1 || weekOfMonth == 3) {
                        dateHolder.dayNumberText.setTextColor(Color.MAGENTA);
                    }
                }

            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Reassigned on every holder creation. It always names the same NotesPrefs file.
        notesPrefs = viewGroup.getContext().getSharedPreferences("NotesPrefs", Context.MODE_PRIVATE);

        View view;

        if (viewType == 0) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendar_weekday, viewGroup, false);
            WeekdayViewHolder weekdayViewHolder = new WeekdayViewHolder(view);
            // Views are looked up once and cached on the holder, so onBindViewHolder does no
            // findViewById.
            weekdayViewHolder.weekdayCardView = view.findViewById(R.id.weekday_card_view);
            weekdayViewHolder.titleText = view.findViewById(R.id.title);
            weekdayViewHolder.weekdayText = view.findViewById(R.id.weekday_text);

            return weekdayViewHolder;
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_calendar_date, viewGroup, false);

            DateViewHolder dateViewHolder = new DateViewHolder(view);

            dateViewHolder.noteIcon = view.findViewById(R.id.noteIcon);
            dateViewHolder.dayNumberText = view.findViewById(R.id.day_number_text);
            dateViewHolder.assameseDateText = view.findViewById(R.id.assamese_date_text);
            dateViewHolder.regularHolidayText = view.findViewById(R.id.regular_holiday_text);
            dateViewHolder.restrictedHolidayText = view.findViewById(R.id.restricted_holiday_text);
            dateViewHolder.halfHolidayText = view.findViewById(R.id.half_holiday_text);
            dateViewHolder.itemLayout = view.findViewById(R.id.item_layout);
            dateViewHolder.cardView = view.findViewById(R.id.cardview);

            return dateViewHolder;

        }

    }

    /**
     * Shows the map's value for date in the given label, with its background and text colour, and
     * sets the day number to the accent colour. It does nothing when date is absent, so a caller
     * may skip its own containsKey check.
     */
    public static void bindHolidayLabel(DateViewHolder dateHolder, String date, Map holidayMap, int backgroundRes, int textColorRes, int accentTextColor, TextView view) {
        if (holidayMap.containsKey(date)) {
            view.setVisibility(View.VISIBLE);
            view.setSelected(true);
            view.setBackgroundResource(backgroundRes);
            view.setTextColor(ContextCompat.getColor(view.getContext(), textColorRes));
            view.setText((CharSequence) holidayMap.get(date));
            dateHolder.dayNumberText.setTextColor(ContextCompat.getColor(dateHolder.dayNumberText.getContext(), accentTextColor));
        }
    }

    public static String buildHolidayList(DateViewHolder dateHolder) {
        // Relies on onBindViewHolder clearing each label to "" for dates that are not holidays.
        // Only labels filled by bindHolidayLabel produce an <li> item, in the order regular,
        // restricted, half.
        String regularHolidaySegment = dateHolder.regularHolidayText.getText().toString().isEmpty() ? "" : "<li>" + dateHolder.regularHolidayText.getText().toString() + " (Regular Holiday)</li>";
        String restrictedHolidaySegment = dateHolder.restrictedHolidayText.getText().toString().isEmpty() ? "" : "<li>" + dateHolder.restrictedHolidayText.getText().toString() + " (Restricted Holiday)</li>";
        String halfHolidaySegment = dateHolder.halfHolidayText.getText().toString().isEmpty() ? "" : "<li>" + dateHolder.halfHolidayText.getText().toString() + " (Half Holiday)</li>";
        return StringJoins.concat(regularHolidaySegment, restrictedHolidaySegment, halfHolidaySegment);
    }

    // Shifts ASCII digits to Bengali-Assamese digits (U+09E6 to U+09EF)
    public static String toAssameseDigits(int number) {
        // Digits are handled one char at a time, so any other char, such as the '-' of a negative
        // number, is appended unchanged.
        StringBuilder result = new StringBuilder();
        char[] digits = String.valueOf(number).toCharArray();
        for (char d : digits) {
            if (d >= '0' && d <= '9') {
                // Adds 2486 to the char code. '0' (48) becomes 2534 and '7' (55) becomes 2541.
                d = (char) (d + 2486);
            }
            result.append(d);
        }
        return result.toString();
    }
}
