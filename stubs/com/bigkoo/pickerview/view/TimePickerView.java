// Stands in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView), which Maven Central does not serve:
// a bottom dialog with one wheel per enabled field (year, month, day, hour, minute, second) inside the
// custom layout's "timepicker" container (or the dialog itself). Every wheel change reports the date to the
// change listener; returnData() hands it to the select listener. The lunar flag is kept, but the wheels
// always pick the Gregorian date (callers convert it themselves).
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * Always shows the picker in a Dialog pinned to the bottom of the window, whereas the library by
 * default adds it to the activity's decor view and uses a dialog only when asked.
 */
public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder options;
    private final Dialog dialog;
    private final View rootView;
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar selected = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        this.options = options;
        Context context = options.context;
        if (options.date != null) selected.setTimeInMillis(options.date.getTimeInMillis());

        LinearLayout wheelRow;
        if (options.layoutRes != 0) {
            rootView = LayoutInflater.from(context).inflate(options.layoutRes, null, false);
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View container = id == 0 ? null : rootView.findViewById(id);
            if (container instanceof LinearLayout) {
                wheelRow = (LinearLayout) container;
                wheelRow.removeAllViews();
            } else {
                wheelRow = new LinearLayout(context);
                ((ViewGroup) rootView).addView(wheelRow);
            }
        } else {
            wheelRow = new LinearLayout(context);
            rootView = wheelRow;
        }
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        wheelRow.setBackgroundColor(options.bgColor);
        for (int i = 0; i < 6; i++) {
            if (options.type == null || i >= options.type.length || !options.type[i]) continue;
            WheelView wheel = new WheelView(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextColor(options.textColorCenter);
            // dividerColor only hides the divider when fully transparent; any other value leaves
            // the NumberPicker's own divider colour, unlike the library, which paints the given
            // colour.
            if (Color.alpha(options.dividerColor) == 0) wheel.setSelectionDividerHeight(0);
            final int field = FIELDS[i];
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                selected.set(field, field == Calendar.MONTH ? newVal - 1 : newVal);
                clampToRange();
                updateWheels();
                if (options.timeSelectChangeListener != null) {
                    options.timeSelectChangeListener.onTimeSelectChanged(selected.getTime());
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        clampToRange();
        updateWheels();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(rootView);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        if (options.customListener != null) options.customListener.customLayout(rootView);
    }

    private void clampToRange() {
        if (options.startDate != null && selected.before(options.startDate)) {
            selected.setTimeInMillis(options.startDate.getTimeInMillis());
        }
        if (options.endDate != null && selected.after(options.endDate)) {
            selected.setTimeInMillis(options.endDate.getTimeInMillis());
        }
    }

    private void updateWheels() {
        int minYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int maxYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[] min = {minYear, 1, 1, 0, 0, 0};
        // Month and day wheels always span the full year and month, and out-of-range picks are
        // only pulled back by clampToRange afterwards, whereas the library narrows these wheels in
        // the start and end years.
        int[] max = {maxYear, 12, selected.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59, 59};
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(min[i]);
            wheels[i].setMaxValue(max[i]);
            int value = selected.get(FIELDS[i]);
            wheels[i].setValue(FIELDS[i] == Calendar.MONTH ? value + 1 : value);
        }
    }

    public void setLunarCalendar(boolean lunar) {
        options.lunar = lunar;
    }

    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(new Date(selected.getTimeInMillis()), rootView);
        }
    }

    public void show() {
        dialog.show();
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
