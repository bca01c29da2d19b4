/*
 * Lets the user choose a future post date and time through two text fields that open material date
 * and time picker dialogs. The picked date and time are held as separate millisecond values and
 * are only merged by getSelectedDateTimeInMillis. Each pick is checked before it is kept, and the
 * listener hears either onDateTimeChanged or onInvalidDate/onInvalidTime. setActivity and
 * setDateTimeSelectionListener must be called before any picker opens or reports, since both are
 * used without null checks.
 */
package com.zenrabex.magnify.view;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenrabex.magnify.R;
import com.zenrabex.magnify.util.DateUtil;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class PostTimingView extends RelativeLayout implements DatePickerDialog.OnDateSetListener, TimePickerDialog.OnTimeSetListener {

    @BindView (R.id.dateField) MontserratTextView mDateField;
    @BindView (R.id.timeField) MontserratTextView mTimeField;

    /**
     * Stores the last value passed to setTimeInMillis; nothing in this class reads it back.
     */
    private long timeInMillis;
    /**
     * Supplies only the year, month and day when merging; like the time part, it starts one hour
     * after construction.
     */
    private long selectedDateMillis;
    /**
     * Supplies the time-of-day part when merging with the selected date.
     */
    private long selectedTimeMillis;
    /**
     * True until the first accepted date, which then opens the time picker once so the user is led
     * through both choices.
     */
    private boolean timePendingAfterDate;

    private AppCompatActivity activity;

    private DateTimeSelectionListener listener;


    public PostTimingView(Context context) {
        super(context);
        initView();
    }

    public PostTimingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PostTimingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @Override
    public void onDateSet(DatePickerDialog datePickerDialog, int year, int month, int day) {
        // Calendar.getInstance keeps the current clock time, so the candidate date carries it;
        // month is zero-based, as Calendar expects.
        Calendar tempDate = Calendar.getInstance();
        tempDate.set(year, month, day);

        if (DateUtil.isNowOrFuture(tempDate.getTimeInMillis())) {
            setDateField(tempDate.getTimeInMillis());
            selectedDateMillis = tempDate.getTimeInMillis();
            listener.onDateTimeChanged();

            // The flag is cleared only after a valid date, so an invalid first pick still leads
            // into the time picker on the next valid one.
            if (timePendingAfterDate) {
                showTimePicker();
                timePendingAfterDate = false;
            }
        } else {
            listener.onInvalidDate();
        }
    }

    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hour, int minute, int second) {
        // Only hour and minute are replaced, so the candidate lies on today's date; isLaterToday
        // also receives the selected date to judge the pair.
        Calendar tempTime = Calendar.getInstance();
        tempTime.set(Calendar.HOUR_OF_DAY, hour);
        tempTime.set(Calendar.MINUTE, minute);

        if (DateUtil.isLaterToday(selectedDateMillis, tempTime.getTimeInMillis())) {
            setTimeField(tempTime.getTimeInMillis());
            selectedTimeMillis = tempTime.getTimeInMillis();
            listener.onDateTimeChanged();
        } else {
            listener.onInvalidTime();
        }
    }

    private void initView() {
        inflate(getContext(), R.layout.view_post_timing, this);
        ButterKnife.bind(this);
        timePendingAfterDate = true;

        // Starts one hour ahead so getSelectedDateTimeInMillis gives a future value if the user
        // changes nothing.
        Calendar futureDate = Calendar.getInstance();
        futureDate.add(Calendar.HOUR_OF_DAY, 1);
        selectedDateMillis = futureDate.getTimeInMillis();
        selectedTimeMillis = futureDate.getTimeInMillis();

        bindFieldClicks();
    }

    private void bindFieldClicks() {
        // Taps repeated within half a second are ignored.
        com.jakewharton.rxbinding.view.RxView.clicks(mDateField)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onDateFieldClicked);

        com.jakewharton.rxbinding.view.RxView.clicks(mTimeField)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(this::onTimeFieldClicked);
    }

    final void onDateFieldClicked(Void nothing) {
        showDatePicker();
    }

    final void onTimeFieldClicked(Void nothing) {
        showTimePicker();
    }

    /**
     * Opens the picker on the currently selected date; activity must be set first because its
     * fragment manager hosts the dialog.
     */
    private void showDatePicker() {
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(selectedDateMillis);

        DatePickerDialog datePickerDialog = DatePickerDialog.newInstance(this,
                tempCalendar.get(Calendar.YEAR),
                tempCalendar.get(Calendar.MONTH),
                tempCalendar.get(Calendar.DAY_OF_MONTH));

        datePickerDialog.show(activity.getFragmentManager(), "DatePickerDialog");
    }

    private void showTimePicker() {
        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.setTimeInMillis(selectedTimeMillis);

        // The final false asks the picker for 12-hour mode rather than a 24-hour clock.
        TimePickerDialog timePickerDialog = TimePickerDialog.newInstance(this,
                tempCalendar.get(Calendar.HOUR_OF_DAY),
                tempCalendar.get(Calendar.MINUTE),
                false);

        timePickerDialog.show(activity.getFragmentManager(), "TimePickerDialog");
    }

    private void setDateField(long timeInMillis) {
        // Today's date is shown as the localized "today" string; other dates use DateUtil's
        // day-of-month text with line breaks turned into spaces so it fits one line.
        if (DateUtils.isToday(timeInMillis)) {
            mDateField.setText(getContext().getString(R.string.today));
        } else {
            String date = DateUtil.formatDayOfMonth(timeInMillis).replace("\n", " ");
            mDateField.setText(date);
        }
    }

    private void setTimeField(long timeInMillis) {
        String time = DateUtil.formatTime(timeInMillis, true);
        mTimeField.setText(time);
    }

    /**
     * Sets the date and time parts to the same instant and refreshes both fields without notifying
     * the listener.
     */
    public void setTimeInMillis(long timeInMillis) {
        this.timeInMillis = timeInMillis;
        this.selectedDateMillis = this.timeInMillis;
        this.selectedTimeMillis = this.timeInMillis;
        setDateField(this.timeInMillis);
        setTimeField(this.timeInMillis);
    }

    public void setActivity(AppCompatActivity activity) {
        this.activity = activity;
    }

    public void pickDate() {
        showDatePicker();
    }

    public void setDateTimeSelectionListener(DateTimeSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies year, month and day-of-year from the date part onto the time part; for example, date
     * part 10 March and time part today 14:30 give 10 March 14:30. If the result is not in the
     * future the method returns 0, which callers must treat as no valid time.
     */
    public long getSelectedDateTimeInMillis() {
        Calendar tempDate = Calendar.getInstance();
        tempDate.setTimeInMillis(selectedDateMillis);

        Calendar tempTime = Calendar.getInstance();
        tempTime.setTimeInMillis(selectedTimeMillis);

        tempTime.set(Calendar.YEAR, tempDate.get(Calendar.YEAR));
        tempTime.set(Calendar.MONTH, tempDate.get(Calendar.MONTH));
        tempTime.set(Calendar.DAY_OF_YEAR, tempDate.get(Calendar.DAY_OF_YEAR));

        return DateUtil.isInFuture(tempTime.getTimeInMillis()) ? tempTime.getTimeInMillis() : 0;
    }

    public interface DateTimeSelectionListener {
        void onInvalidDate();
        void onInvalidTime();
        void onDateTimeChanged();
    }
}
