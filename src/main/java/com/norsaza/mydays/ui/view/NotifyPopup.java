/*
 * Shows a bottom popup for picking a notification time from two scrolling pickers: hours "00" to
 * "23", and minutes "00" or "30". onCreate reads the saved "NOTIFY_TIME", scrolls both pickers to
 * it, and rebuilds selectedTime each time either picker settles on an item. The confirm handler
 * passes selectedTime to the optional listener and dismisses the popup. The option lists are
 * static and filled once when the class loads, so every instance shares them.
 */
package com.norsaza.mydays.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppConfig;
import app.core.base.ui.popup.BaseBindingBottomPopup;
import com.norsaza.mydays.R;
import com.norsaza.mydays.databinding.PickerviewCustomNotify1Binding;
import com.norsaza.mydays.ui.view.notifypicker.PickerLayoutManager;

import lib.ui.kit.util.NavBarUtil;
import com.lxj.xpopup.util.XPopupUtils;

import java.util.ArrayList;
import java.util.List;

public class NotifyPopup extends BaseBindingBottomPopup {
    /**
     * Static and shared by all instances, so adding items here changes every popup.
     */
    public static List<String> hourOptions = new ArrayList<>();
    public static List<String> minuteOptions = new ArrayList<>();
    public String selectedTime;
    public String selectedHour, selectedMinute;
    public TimeSelectListener popupListener;
    public PickerviewCustomNotify1Binding binding;
    public PickerLayoutManager hourLayoutManager, minuteLayoutManager;

    public NotifyPopup(@NonNull Context context) {
        super(context);
    }

    /**
     * Must be called before confirm for the choice to be delivered; without it, confirm only
     * dismisses.
     */
    public void setNotifyPopupInterface(TimeSelectListener listener) {
        this.popupListener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.pickerview_custom_notify_1;
    }

    @Override
    public int getMaxHeight() {
        // Caps the popup at 85% of the screen: 2000 px gives 1700.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .85f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The base class's generic binding is cast to this layout's binding class.
        binding = (PickerviewCustomNotify1Binding) dataBinding;
        binding.setClickHandler(new ConfirmClickHandler());
        String timeString = AppConfig.getString("NOTIFY_TIME");

        // With no saved value, both pickers start at midnight, "00:00".
        if (TextUtils.isEmpty(timeString)) {
            selectedHour = "00";
            selectedMinute = "00";
            selectedTime = "00:00";
        } else {
            // A saved "07:30" gives hour "07" and minute "30", which index 7 in the hour list and
            // 1 in the minute list.
            String[] parts = timeString.split("\\:");
            selectedHour = parts[0];
            selectedMinute = parts[1];
            selectedTime = timeString;
        }
        binding.tvTime.setText(selectedTime);
        MyAdapter adapter = new MyAdapter(hourOptions);
        binding.rvHour.setAdapter(adapter);
        hourLayoutManager =
                new PickerLayoutManager(
                        getContext(),
                        binding.rvHour,
                        LinearLayoutManager.VERTICAL,
                        false,
                        4,
                        0.4f,
                        true
                );
        binding.rvHour.setLayoutManager(hourLayoutManager);

        MyAdapter adapter2 = new MyAdapter(minuteOptions);
        binding.rvMinute.setAdapter(adapter2);
        minuteLayoutManager =
                new PickerLayoutManager(
                        getContext(),
                        binding.rvMinute,
                        LinearLayoutManager.VERTICAL,
                        false,
                        4,
                        0.4f,
                        true
                );
        binding.rvMinute.setLayoutManager(minuteLayoutManager);

        int hourIndex = hourOptions.indexOf(selectedHour);
        binding.rvHour.scrollToPosition(hourIndex);
        int minuteIndex = minuteOptions.indexOf(selectedMinute);
        binding.rvMinute.scrollToPosition(minuteIndex);
        // The tip section is hidden when no navigation bar is showing.
        if (!NavBarUtil.isNavBarVisible()) {
            binding.layoutTip.setVisibility(GONE);
        }
        // Each settled hour rebuilds the full time from the current minute: "09" with "30" shows
        // "09:30".
        hourLayoutManager.setOnSelectedViewListener((itemElement, position) -> {
            TextView tv = (TextView) itemElement;
            if (tv != null) {
                selectedHour = tv.getText().toString();
                selectedTime = selectedHour + ":" + selectedMinute;
                binding.tvTime.setText(selectedTime);
            }
        });
        // Mirrors the hour listener and keeps the last chosen hour.
        minuteLayoutManager.setOnSelectedViewListener((itemElement, position) -> {
            TextView tv = (TextView) itemElement;
            if (tv != null) {
                selectedMinute = tv.getText().toString();
                selectedTime = selectedHour + ":" + selectedMinute;
                binding.tvTime.setText(selectedTime);
            }
        });
    }

    @Override
    public void onShow() {

    }

    @Override
    public void onDismiss() {
        super.onDismiss();
    }

    /**
     * Shows each string of its list as one text row; the list is used directly rather than copied.
     */
    public class MyAdapter extends RecyclerView.Adapter<MyAdapter.ViewHolder> {
        public List<String> items;

        public MyAdapter(List<String> items) {
            this.items = items;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.textView.setText(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.layout_item_picker, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View itemView) {
                super(itemView);
                textView = itemView.findViewById(R.id.tv_text);
            }
        }
    }

    public class ConfirmClickHandler {
        public void onConfirm() {
            if (popupListener != null) {
                popupListener.onTimeSelected(selectedTime);
            }
            // The listener is optional; it gets the time before dismiss() runs.
            dismiss();
        }
    }

    @Override
    public String getLayoutTag() {
        // Must match the data binding tag of pickerview_custom_notify_1, or the binding cast in
        // onCreate() fails.
        return "layout/pickerview_custom_notify_1_0";
    }

    static {
        // Hours run 00 to 23; single digits get a leading zero, e.g. 5 → "05", 12 → "12".
        for (int i = 0; i <= 23; i++) {
            if (i <= 9) {
                hourOptions.add("0" + i);
            } else {
                hourOptions.add(i + "");
            }
        }
        // Only two minute options exist, so the picker moves in half-hour steps.
        minuteOptions.add("00");
        minuteOptions.add("30");
    }

    public interface TimeSelectListener {
        void onTimeSelected(String time);
    }
}
