/*
 * Keeps a selected date between start and end calendars and edits it through a bottom dialog of
 * NumberPickers. setTime and setTimeRange parse the texts with the given pattern and clamp the
 * selection. show builds the dialog once, sets the year range and calls updateMonthAndDay, which
 * also runs on every year or month change. Confirm rebuilds selected from the wheels and formats
 * it for the callback. Settings changed while the dialog is open take effect on the next show.
 */
package com.talnetro.hrs100.view;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.talnetro.hrs100.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间选择器: a bottom dialog with year, month and (in YMD mode) day wheels. The date opens at the
 * value given, kept inside the range; confirming hands it back in the format given.
 */
public class TimeSelector {

    public enum MODE {
        YM, YMD
    }

    public interface TimeSelectorCallback {
        void onTimeSelected(String time);
    }

    private static final int DEFAULT_START_YEAR = 1900;
    private static final int DEFAULT_END_YEAR = 2100;

    private final Context context;
    private final TimeSelectorCallback callback;
    private MODE mode = MODE.YMD;
    private String format = "yyyy-MM-dd";
    private final Calendar selected = Calendar.getInstance();
    private final Calendar start = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    private Dialog dialog;
    private NumberPicker yearPicker, monthPicker, dayPicker;

    public TimeSelector(Context context, TimeSelectorCallback callback) {
        this.context = context;
        this.callback = callback;
        // With empty texts the range runs from 1900-01-01 to 2100-12-31, with today selected.
        setTimeRange(DEFAULT_START_YEAR, "", "", format);
    }

    public void setMode(MODE mode) {
        this.mode = mode;
    }

    /**
     * @param time    the date to open at; empty or unreadable opens at today
     * @param endTime the latest date that can be picked; empty for no limit
     * @param format  the pattern of both texts and of the result
     */
    public void setTime(String time, String endTime, String format) {
        setTimeRange(DEFAULT_START_YEAR, time, endTime, format);
    }

    /**
     * As setTime, with the first year that can be picked.
     */
    public void setTimeRange(int startYear, String time, String endTime, String format) {
        // This field must be set before the parse calls below, because parse reads it.
        this.format = format;
        start.clear();
        start.set(startYear, Calendar.JANUARY, 1);
        Date endDate = parse(endTime);
        end.clear();
        if (endDate == null) {
            end.set(DEFAULT_END_YEAR, Calendar.DECEMBER, 31);
        } else {
            end.setTime(endDate);
            // A format without days ("yyyy-MM") ends on the last day of that month.
            if (!format.contains("d")) {
                // Example: "2018-02" parses as 1 February and becomes 28 February 2018.
                end.set(Calendar.DAY_OF_MONTH, end.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        }
        Date value = parse(time);
        selected.setTime(value == null ? new Date() : value);
        // A date outside the range moves to the nearer limit. With an end of 2018-03-05, a time of
        // 2019-01-01 opens at 2018-03-05.
        if (selected.before(start)) {
            selected.setTime(start.getTime());
        } else if (selected.after(end)) {
            selected.setTime(end.getTime());
        }
    }

    private Date parse(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.CHINA);
            // Strict parsing rejects dates such as 2018-02-30 instead of rolling them into March.
            // Any failure is treated like an empty text.
            dateFormat.setLenient(false);
            return dateFormat.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        // Bounds are set before the value, and updateMonthAndDay then reads the year back from
        // this wheel.
        yearPicker.setMinValue(start.get(Calendar.YEAR));
        yearPicker.setMaxValue(end.get(Calendar.YEAR));
        yearPicker.setValue(selected.get(Calendar.YEAR));
        dayPicker.setVisibility(mode == MODE.YMD ? View.VISIBLE : View.GONE);
        updateMonthAndDay(selected.get(Calendar.MONTH) + 1, selected.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void createDialog() {
        dialog = new Dialog(context, R.style.full_screem_dialog3);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_time_selector, null);
        yearPicker = (NumberPicker) view.findViewById(R.id.pickerYear);
        monthPicker = (NumberPicker) view.findViewById(R.id.pickerMonth);
        dayPicker = (NumberPicker) view.findViewById(R.id.pickerDay);
        NumberPicker.OnValueChangeListener changeListener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Reads both wheels and lets updateMonthAndDay re-clamp them. Moving from 2016 to
                // 2017 while on 29 February leaves the day at 28.
                updateMonthAndDay(monthPicker.getValue(), dayPicker.getValue());
            }
        };
        yearPicker.setOnValueChangedListener(changeListener);
        monthPicker.setOnValueChangedListener(changeListener);
        view.findViewById(R.id.btnTimeCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnTimeConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clear() drops the time of day and all other fields, so the result holds only the
                // picked date. In YM mode the day is fixed at 1.
                selected.clear();
                selected.set(yearPicker.getValue(), monthPicker.getValue() - 1,
                        mode == MODE.YMD ? dayPicker.getValue() : 1);
                dialog.dismiss();
                // The result uses the same pattern as the input texts, so a selector given
                // "yyyy-MM" returns for example "2018-03".
                callback.onTimeSelected(new SimpleDateFormat(format, Locale.CHINA).format(selected.getTime()));
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
    }

    /**
     * Limits the month and day wheels to the range for the year (and month) now shown.
     */
    private void updateMonthAndDay(int month, int day) {
        int year = yearPicker.getValue();
        // Months are limited only in the start and end years. An end of 2018-03-05 allows only
        // months 1 to 3 in 2018.
        int minMonth = year == start.get(Calendar.YEAR) ? start.get(Calendar.MONTH) + 1 : 1;
        int maxMonth = year == end.get(Calendar.YEAR) ? end.get(Calendar.MONTH) + 1 : 12;
        monthPicker.setMinValue(minMonth);
        monthPicker.setMaxValue(maxMonth);
        // The month itself is clamped because the day range below is computed from it.
        month = Math.max(minMonth, Math.min(month, maxMonth));
        monthPicker.setValue(month);

        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        boolean startMonth = year == start.get(Calendar.YEAR) && month == start.get(Calendar.MONTH) + 1;
        boolean endMonth = year == end.get(Calendar.YEAR) && month == end.get(Calendar.MONTH) + 1;
        int minDay = startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1;
        // Days run to the month's real length of 28 to 31 unless this is the end month. An end of
        // 2018-03-05 limits March 2018 to days 1 to 5.
        int maxDay = endMonth ? end.get(Calendar.DAY_OF_MONTH) : calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        dayPicker.setMinValue(minDay);
        dayPicker.setMaxValue(maxDay);
        dayPicker.setValue(Math.max(minDay, Math.min(day, maxDay)));
    }
}
