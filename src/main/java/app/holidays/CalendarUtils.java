/*
 * Builds calendar data in two static methods that share no state. buildCalendarGrid fills a list
 * of strings and Date objects meant to be laid out in rows of seven, after a title and weekday
 * headers. buildBengaliDates walks a fixed list of twelve month names across two-plus years. It
 * takes each month's day count from monthLengths, by month row and by the year's position in a
 * 19-year cycle, and emits one label per day written with Bengali digits.
 */
package app.holidays;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;

import paging.MonthShift;

public abstract class CalendarUtils {
    /**
     * Returns a title in the "MMMM yyyy" pattern for the default locale, seven weekday headers
     * starting at Sunday, blank strings before the 1st, one Date per day, then blanks up to the
     * next Sunday. Because the padding runs from Sunday to Sunday, the cells after the headers
     * always make whole weeks. month is the zero-based Calendar.MONTH value.
     */
    public static ArrayList buildCalendarGrid(int year, int month) {
        ArrayList calendar = new ArrayList();
        // getInstance starts at the current moment and only date fields are set, so every Date
        // added below carries the current time of day.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.DAY_OF_MONTH, 1);
        // The result of MonthShift.of(1) picks the shift: 1 moves one month forward, 2 moves one
        // month back, and anything else keeps the given month. add carries into the year, so month
        // 11 moved forward becomes month 0 of year + 1.
        int i = MonthShift.of(1);
        if (i == 1) {
            cal.add(Calendar.MONTH, 1);
        } else if (i == 2) {
            cal.add(Calendar.MONTH, -1);
        }

        cal.get(Calendar.YEAR);
        int actualMonth = cal.get(Calendar.MONTH);

        calendar.add(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(cal.getTime()));

        // Add week headers
        calendar.add("Sun");
        calendar.add("Mon");
        calendar.add("Tue");
        calendar.add("Wed");
        calendar.add("Thu");
        calendar.add("Fri");
        calendar.add("Sat");

        // Determine weekday for the 1st day
        int startDay = cal.get(Calendar.DAY_OF_WEEK) - 1; // Sunday = 0
        // Example: a month whose 1st is a Wednesday has DAY_OF_WEEK 4, so startDay is 3 and three
        // blanks cover Sunday to Tuesday.
        for (int i2 = 0; i2 < startDay; i2++) {
            calendar.add("");
        }

        // Add days
        while (cal.get(Calendar.MONTH) == actualMonth) {
            calendar.add(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        // Fill remaining cells
        while (cal.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            calendar.add("");
            cal.add(Calendar.DAY_OF_MONTH, 1);
        }

        return calendar;
    }

    /**
     * Days per month. The row is the monthIndex chosen in buildBengaliDates and the column is the
     * year's cycle position k, so each of the 12 rows needs 19 entries.
     */
    public static final int[][] monthLengths = {
            {31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31},
            {32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 32},
            {31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 31},
            {32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31, 32, 32, 31, 31},
            {31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31, 31},
            {30, 31, 31, 30, 30, 31, 31, 30, 30, 31, 31, 30, 30, 31, 31, 30, 30, 31, 31},
            {30, 29, 30, 30, 30, 29, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30},
            {30, 30, 29, 29, 30, 30, 29, 30, 30, 29, 29, 30, 30, 29, 29, 30, 30, 29, 29},
            {29, 29, 30, 30, 29, 29, 30, 29, 29, 29, 30, 29, 29, 29, 30, 29, 29, 29, 30},
            {29, 30, 29, 29, 29, 30, 29, 29, 29, 30, 29, 29, 30, 30, 29, 29, 30, 30, 29},
            {30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 30, 29, 30, 30, 30, 29, 30, 30},
            {31, 30, 30, 30, 31, 30, 30, 30, 31, 30, 30, 30, 31, 30, 30, 30, 31, 30, 30}};

    /**
     * Returns labels for 24 consecutive months, starting at the first name of bn_months in year i.
     * Each label is the day in Bengali digits, a space and the month name. i must be at least
     * 1415, because a smaller year makes k negative and the array lookup throws.
     */
    public static JSONArray buildBengaliDates(int i) {
        JSONArray dates = new JSONArray();
        String[] bn_months =
                {"পুহ", "মাঘ", "ফাগুন", "চ'ত", "বহাগ", "জেঠ", "অহাৰ", "শাওন", "ভাদ", "আহিন", "কাতি", "আঘোণ"
                };

        // Runs through the months until two years after the given one; the year advances after the fourth month
        int endYear = i + 2;
        // Trace for i = Y: names 1 to 4 use Y and names 5 to 12 use Y + 1. The wrap then reuses Y
        // + 1 for names 1 to 4, names 5 to 12 use Y + 2, and after that the endYear check stops
        // the loop.
        int monthPosition = 0;
        while (monthPosition < 12) {

            String bengaliMonthName = bn_months[monthPosition];

            int startBengaliYear = 1415;

            // Position of the year in the 19-year cycle of month lengths
            int k = (i - startBengaliYear) % 19;

            int days = 0;
            String monthNameLower = bengaliMonthName.toLowerCase();
            int monthIndex;
            // Maps each name to its monthLengths row. Row 0 is the fifth name in bn_months, so the
            // first four names take rows 8 to 11.
            switch (monthNameLower) {
                case "পুহ":
                    monthIndex = 8;
                    break;
                case "মাঘ":
                    monthIndex = 9;
                    break;
                case "ফাগুন":
                    monthIndex = 10;
                    break;
                case "চ'ত":
                    monthIndex = 11;
                    break;
                case "বহাগ":
                    monthIndex = 0;
                    break;
                case "জেঠ":
                    monthIndex = 1;
                    break;
                case "অহাৰ":
                    monthIndex = 2;
                    break;
                case "শাওন":
                    monthIndex = 3;
                    break;
                case "ভাদ":
                    monthIndex = 4;
                    break;
                case "আহিন":
                    monthIndex = 5;
                    break;
                case "কাতি":
                    monthIndex = 6;
                    break;
                case "আঘোণ":
                    monthIndex = 7;
                    break;
                default:
                    System.out.println("Invalid month name.");
                    monthIndex = -1;
                    break;
            }

            if (monthIndex != -1) {
                days = monthLengths[monthIndex][k];
            }

            for (int i2 = 1; i2 <= days; i2++) {
                String englishNumber = String.valueOf(i2);
                // Convert digits to Bangla numerals
                String bangleNumber = "";
                StringBuilder sb = new StringBuilder();
                for (char c : englishNumber.toCharArray()) {
                    if (Character.isDigit(c)) {
                        switch (c) {
                            case '0': c = '০'; break;
                            case '1': c = '১'; break;
                            case '2': c = '২'; break;
                            case '3': c = '৩'; break;
                            case '4': c = '৪'; break;
                            case '5': c = '৫'; break;
                            case '6': c = '৬'; break;
                            case '7': c = '৭'; break;
                            case '8': c = '৮'; break;
                            case '9': c = '৯'; break;
                        }
                    }
                    sb.append(c);
                    // Rewritten after each character, so once the loop ends it holds the whole
                    // number. Day 12, for example, gives the Bengali digit for 1 followed by the
                    // one for 2.
                    bangleNumber = sb.toString();
                }

                String str2 = "" + bangleNumber + " " + bengaliMonthName;

                dates.put(str2);
            }

            if (++monthPosition == 4) {
                i++;
            }
            if (monthPosition == 12 && i == endYear) {
                break;
            }
            if (monthPosition == 12) {
                monthPosition = 0;
            }
        }

        return dates;
    }


}
