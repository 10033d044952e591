/*
 * Lets the user create or edit one reminder. The reminder comes from the REMIND argument, or a
 * blank one is made, and its fields are copied into a RemindEditViewModel that the bound layout
 * shows. The pickers in ClickHandler write their choices back into that view model. Saving turns
 * the labels back into stored codes, copies them onto the reminder and asks RemindRequestViewModel
 * to add or update it; for an existing reminder the toolbar action deletes it after confirmation
 * instead. Observed request results are passed to the shared view model before navigating back.
 * The setup order matters: onAttach sets remind, onCreate gets the view models, and onCreateView
 * binds and fills them before onViewCreated wires the toolbar and observers.
 */
package com.norsaza.mydays.ui.page.remind;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.kongzue.dialog.v3.MessageDialog;
import com.norsaza.mydays.R;
import com.norsaza.mydays.bridge.request.RemindRequestViewModel;
import com.norsaza.mydays.bridge.status.remind.RemindEditViewModel;
import com.norsaza.mydays.data.bean.ResultFactory;
import com.norsaza.mydays.databinding.FragmentRemindEditBinding;
import com.norsaza.mydays.ui.page.base.TheDayBaseFragment;

import app.data.AppConfig;
import page.navigation.FragmentNavigator;
import lib.base.app.page.widget.ListPopup;
import app.support.base.ui.popup.WheelPopup;
import app.util.DateUtil;
import lib.base.app.util.LunarDate;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import lib.ui.kit.util.NavBarUtil;
import lib.common.utils.helper.ViewReleaser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RemindEditFragment extends TheDayBaseFragment {
    /**
     * Holds every editable value as display text; it is scoped to this fragment, so it outlives a
     * rebuilt view.
     */
    public RemindEditViewModel viewModel;
    public FragmentRemindEditBinding binding;
    /**
     * The reminder being edited. It is never null after onAttach, and only saving or a returned
     * add id writes to it.
     */
    public ResultFactory.Remind remind;
    public RemindRequestViewModel requestViewModel;
    /**
     * Used inside its own listeners, so it must be assigned before any wheel change or calendar
     * switch fires them.
     */
    public TimePickerView timePicker;
    public BasePopupView popup;

    /**
     * Produces day-only text in the same pattern that DateUtil.parseToMillis is given elsewhere,
     * so the text parses back into milliseconds.
     */
    public final String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd").format(date);
    }

    /**
     * Maps a notify label from showNotifyPicker back to its stored code. The R.string.butixing
     * label, an unknown label or null all give -1; for example, the R.string.tiqianliangtian text
     * gives 2.
     */
    public final int parseNotifyType(String value) {
        if (getString(R.string.butixing).equals(value)) {
            return -1;
        } else if (getString(R.string.dangtiantixing).equals(value)) {
            return 0;
        } else if (getString(R.string.tiqianyitian).equals(value)) {
            return 1;
        } else if (getString(R.string.tiqianliangtian).equals(value)) {
            return 2;
        }

        return -1;
    }

    // 通知时间文本
    public final String getNotifyLabel(int notify) {
        // Inverse of parseNotifyType. Any code outside -1..2 falls back to the R.string.butixing
        // label, so such a code is saved back as -1.
        if (notify == -1) {
            return getString(R.string.butixing);
        } else if (notify == 0) {
            return getString(R.string.dangtiantixing);
        } else if (notify == 1) {
            return getString(R.string.tiqianyitian);
        } else if (notify == 2) {
            return getString(R.string.tiqianliangtian);
        }

        return getString(R.string.butixing);
    }

    /**
     * Maps a repeat label to the stored keyword "NONE", "MONTH" or "YEAR"; an unknown label or
     * null gives "NONE".
     */
    public final String parseRepeatType(String value) {
        if (getString(R.string.buchongfu).equals(value)) {
            return "NONE";
        } else if (getString(R.string.yuechongfu).equals(value)) {
            return "MONTH";
        } else if (getString(R.string.nianchongfu).equals(value)) {
            return "YEAR";
        }

        return "NONE";
    }

    // 重复周期文本
    public final String getRepeatLabel(String repeat) {
        // Inverse of parseRepeatType; an unknown keyword or null shows the R.string.buchongfu
        // label.
        if ("NONE".equals(repeat)) {
            return getString(R.string.buchongfu);
        } else if ("MONTH".equals(repeat)) {
            return getString(R.string.yuechongfu);
        } else if ("YEAR".equals(repeat)) {
            return getString(R.string.nianchongfu);
        }

        return getString(R.string.buchongfu);
    }

    /**
     * Copies remind into viewModel, turning stored codes into labels. It needs remind from
     * onAttach and viewModel from onCreate, and it replaces any value the view model already held.
     */
    public final void populateViewModel() {
        viewModel.title.set(remind.getTitle());
        // A new reminder (empty id) starts in the category saved under the "CATEGORY" config key;
        // an existing one keeps its own.
        viewModel.category.set(TextUtils.isEmpty(remind.getRemindId()) ? AppConfig.getString("CATEGORY") : remind.getCategory());
        viewModel.calendarType.set(remind.getCalendarType());
        viewModel.lunarDate.set(remind.getLunarCalendar());
        // A stored date of 0 means none is set, so today is shown; otherwise the millisecond
        // timestamp is shown as yyyy-MM-dd.
        viewModel.solarDate.set(remind.getRemindDate() == 0L
                ? DateUtil.getCurrentDate() : DateUtil.formatTimestamp(String.valueOf(remind.getRemindDate()), "yyyy-MM-dd"));
        // The displayed date follows the calendar type: the solar text for "SOLAR", otherwise the
        // lunar text kept in lunarDate.
        viewModel.shownDate.set(remind.getCalendarType().equals("SOLAR") ? viewModel.solarDate.get() : viewModel.lunarDate.get());
        Log.e("asd", "initStatus: " + remind.getNotifyType());
        // Converts the numeric notify code into the label that the notify wheel compares against.
        viewModel.notify.set(getNotifyLabel(remind.getNotifyType()));
        viewModel.repeat.set(getRepeatLabel(remind.getRemindType()));
        // editing is true only for a reminder that already has an id.
        viewModel.editing.set(!TextUtils.isEmpty(remind.getRemindId()));
    }

    /**
     * Runs before onCreate and onCreateView, so remind is set before populateViewModel reads it. A
     * missing argument gives a blank reminder, whose empty id later marks it as new.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // 日程数据
        remind = getArguments() != null ? getArguments().getParcelable("REMIND") : null;

        // 创建新的日程数据
        if (remind == null) remind = new ResultFactory.Remind();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ViewModel
        viewModel = ViewModelProviders.of(this).get(RemindEditViewModel.class);
        // Both view models come from this fragment's own provider, so each editor instance gets
        // its own pair.
        requestViewModel = ViewModelProviders.of(this).get(RemindRequestViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_remind_edit, container, false);
        // 绑定数据
        binding = FragmentRemindEditBinding.bind(view);
        binding.setViewModel(viewModel);
        binding.setClickHandler(new ClickHandler());
        // Filled on every view creation, so values are copied from remind again whenever the view
        // is rebuilt.
        populateViewModel();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the soft keyboard through the form's content view as the fragment is torn down.
        ViewReleaser.hideKeyboard(binding.contentView);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // An empty id picks the R.string.tianjia title; an existing reminder gets R.string.bianji.
        binding.toolbar.titleText.setText(getString(TextUtils.isEmpty(remind.getRemindId()) ? R.string.tianjia : R.string.bianji));
        binding.toolbar.backButton.setImageDrawable(getResources().getDrawable(R.drawable.back));
        binding.toolbar.backButton.setOnClickListener(v -> FragmentNavigator.getInstance().goBack(RemindEditFragment.this));
        // The same empty-id test picks the icon, and the click handler below branches on it too:
        // select_sort means save, remind_del means delete.
        binding.toolbar.actionButton.setImageDrawable(TextUtils.isEmpty(remind.getRemindId())
                ? getResources().getDrawable(R.drawable.select_sort) : getResources().getDrawable(R.drawable.remind_del));
        // For a new reminder this runs the same checks and copying as ClickHandler.saveRemind. For
        // an existing one it deletes, except that a SAMPLE_ID record only gets the
        // R.string.del_tip toast.
        binding.toolbar.actionButton.setOnClickListener(v -> {
            if (TextUtils.isEmpty(remind.getRemindId())) {
                String toast;
                if (!TextUtils.isEmpty(remind.getRemindId()) && remind.getRemindId().equals("SAMPLE_ID")) {
                    toast = getString(R.string.shilishuju_buketijiao);
                } else if (TextUtils.isEmpty(viewModel.title.get())) {
                    toast = getString(R.string.qingshurubiaoti);
                } else {
                    remind.setCalendarType(viewModel.calendarType.get());
                    remind.setCategory(viewModel.category.get());
                    remind.setNotifyType(parseNotifyType(viewModel.notify.get()));
                    remind.setRemindDate(DateUtil.parseToMillis(viewModel.solarDate.get(), "yyyy-MM-dd"));
                    remind.setRemindType(parseRepeatType(viewModel.repeat.get()));
                    // isRemind is "NO" only when the repeat keyword is "NONE".
                    remind.setIsRemind(remind.getRemindType().equals("NONE") ? "NO" : "YES");
                    remind.setTitle(viewModel.title.get());
                    remind.setLunarCalendar(viewModel.lunarDate.get());
                    remind.setSortDate(remind.getCalendarType().equals("SOLAR") ? viewModel.solarDate.get() : viewModel.lunarDate.get());
                    if (viewModel.surplusDay.get() == null) viewModel.surplusDay.set(0);
                    remind.setSurplusDay(viewModel.surplusDay.get());
                    if (viewModel.weekday.get() == null) viewModel.weekday.set(DateUtil.getWeekdayName(DateUtil.formatTimestamp(
                            String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd")));
                    remind.setWeek(viewModel.weekday.get());
                    if (TextUtils.isEmpty(remind.getRemindId())) {
                        requestViewModel.addRemind(remind);
                    } else {
                        requestViewModel.updateRemind(remind);
                    }
                    return;
                }

                showToast(toast);
            } else if (remind.getRemindId().equals("SAMPLE_ID")) {
                showToast(getString(R.string.del_tip));
            } else {
                // Deletion waits for the user to confirm in a dialog before anything is sent.
                MessageDialog.build(hostActivity)
                        .setTitle(getString(R.string.tishi))
                        .setMessage(getString(R.string.querenshanchu))
                        .setOkButton(getString(R.string.shanchu), (baseDialog, v1) -> {
                            // The reminder is stored in sharedViewModel before the request, so the
                            // delete observer can publish that same object after success.
                            sharedViewModel.setRemind(remind);
                            requestViewModel.deleteRemind(remind.getRemindId());
                            return false;
                        }).setCancelButton(R.string.cancel).show();
            }
        });


        // Each request observer acts only on success: it publishes the result through
        // sharedViewModel for other screens, then navigates back. A false or empty result leaves
        // the editor open.
        requestViewModel.getDeleteState().observe(this, deleteResult -> {
            if (deleteResult) {
                sharedViewModel.remindDelete.setValue(sharedViewModel.getRemind());
                FragmentNavigator.getInstance().goBack(this);
            }
        });

        requestViewModel.getUpdateState().observe(this, updateResult -> {
            if (updateResult) {
                sharedViewModel.remindUpdate.setValue(remind);
                FragmentNavigator.getInstance().goBack(this);
            }
        });

        // A non-empty add result is the new id. It is set on remind before publishing, so
        // listeners receive a reminder that already has its id.
        requestViewModel.getAddResult().observe(this, addResult -> {
            if (!TextUtils.isEmpty(addResult)) {
                remind.setRemindId(addResult);
                sharedViewModel.remindAdd.setValue(remind);
                FragmentNavigator.getInstance().goBack(this);
            }
        });

        // A category arriving here is appended to the shared list, so the next showCategoryPicker
        // lists it, and it becomes the current choice.
        sharedViewModel.categoryInfo.observe(this, categoryInfo -> {
            sharedViewModel.getCategoryInfoList().add(categoryInfo);
            viewModel.category.set(categoryInfo.getTitle());
        });
    }

    /**
     * Set on the binding for the layout to call. The pickers hide the keyboard first and store
     * choices only in viewModel; nothing reaches remind until saveRemind.
     */
    public class ClickHandler {

        public void showNotifyTip() {
            RemindEditFragment.this.showNotifyTipDialog();
        }

        public void focusRepeatField() {
            binding.repeatView.requestFocus();
        }

        /**
         * Rejects SAMPLE_ID records and empty titles with a toast. Otherwise it copies the form
         * onto remind and sends it: add when the id is empty, update when it is not.
         */
        public void saveRemind() {
            String toast;
            if (!TextUtils.isEmpty(remind.getRemindId()) && remind.getRemindId().equals("SAMPLE_ID")) {
                toast = getString(R.string.shilishuju_buketijiao);
            } else if (TextUtils.isEmpty(viewModel.title.get())) {
                toast = getString(R.string.qingshurubiaoti);
            } else {

                remind.setCalendarType(viewModel.calendarType.get());
                remind.setCategory(viewModel.category.get());
                // remindDate always comes from the solar text, even for a lunar reminder, while
                // sortDate below follows the calendar type.
                remind.setRemindDate(DateUtil.parseToMillis(viewModel.solarDate.get(), "yyyy-MM-dd"));
                remind.setRemindType(parseRepeatType(viewModel.repeat.get()));
                remind.setNotifyType(parseNotifyType(viewModel.notify.get()));
                remind.setIsRemind(remind.getRemindType().equals("NONE") ? "NO" : "YES");
                remind.setTitle(viewModel.title.get());
                remind.setLunarCalendar(viewModel.lunarDate.get());
                remind.setSortDate(remind.getCalendarType().equals("SOLAR") ? viewModel.solarDate.get() : viewModel.lunarDate.get());
                // surplusDay carries the day interval computed in showTimePicker. It defaults to 0
                // when no date was picked in this session.
                if (viewModel.surplusDay.get() == null) viewModel.surplusDay.set(0);
                remind.setSurplusDay(viewModel.surplusDay.get());
                // Without a picked date the weekday defaults to today's, taken from the current
                // time formatted as yyyy-MM-dd.
                if (viewModel.weekday.get() == null) viewModel.weekday.set(DateUtil.getWeekdayName(DateUtil.formatTimestamp(
                        String.valueOf(System.currentTimeMillis()), "yyyy-MM-dd")));
                remind.setWeek(viewModel.weekday.get());
                if (TextUtils.isEmpty(remind.getRemindId())) {
                    requestViewModel.addRemind(remind);
                } else {
                    requestViewModel.updateRemind(remind);
                }
                // Returning here skips the toast, which is reached only through the two rejection
                // branches.
                return;
            }

            showToast(toast);
        }

        // 选择日程类别
        public void showCategoryPicker() {
            ViewReleaser.hideKeyboard(binding.contentView);
            // A null shared list is treated as empty, so the popup still offers "+" and the four
            // tip entries.
            List<ResultFactory.GetCategoryInfoResult> categoryList = sharedViewModel.getCategoryInfoList();
            if (categoryList == null) categoryList = new ArrayList<>();
            List<String> list = new ArrayList<>();
            for (ResultFactory.GetCategoryInfoResult value : categoryList) list.add(value.getTitle());
            // "+" is forced to index 0 and the four R.string.fenlei_tip labels to indexes 1-4
            // unless already present. For example, titles [A, B] become ["+", tip1, tip2, tip3,
            // tip4, A, B].
            if (!list.contains("+")) list.add(0, "+");
            if (!list.contains(getString(R.string.fenlei_tip1))) {
                list.add(1, getString(R.string.fenlei_tip1));
                list.add(2, getString(R.string.fenlei_tip2));
                list.add(3, getString(R.string.fenlei_tip3));
                list.add(4, getString(R.string.fenlei_tip4));
            }
            // names mirrors list by index, so a popup position maps straight to its title.
            String[] names = new String[list.size()];
            for (int i = 0; i < list.size(); i++) names[i] = list.get(i);
            new ListPopup(hostActivity, list, position -> {
                // Position 0 opens CategoryAddFragment without closing this editor; any other
                // position sets that title, so picking A in the example above sets names[5].
                if (position == 0) FragmentNavigator.getInstance().navigateWithoutFinish(RemindEditFragment.this, CategoryAddFragment.class);
                else viewModel.category.set(names[position]);
            }).show();
        }

        // 选择提前通知时间
        public void showNotifyPicker() {
            ViewReleaser.hideKeyboard(binding.contentView);
            WheelPopup wheelPopup = new WheelPopup(hostActivity);
            // The item order matches the stored codes: index minus one gives the code, so index 2
            // is 1.
            List<String> items = new ArrayList<>();
            items.add(getString(R.string.butixing));
            items.add(getString(R.string.dangtiantixing));
            items.add(getString(R.string.tiqianyitian));
            items.add(getString(R.string.tiqianliangtian));
            // The wheel reads the current label to preselect it and writes the chosen label back;
            // parseNotifyType converts it only on save.
            wheelPopup.setWheelPopupInterface(new WheelPopup.Callback() {
                @Override
                public List<String> getItems() {
                    return items;
                }

                @Override
                public String getValue() {
                    return viewModel.notify.get();
                }

                @Override
                public void setValue(String value) {
                    viewModel.notify.set(value);
                }
            });
            XPopup.Builder builder = new XPopup.Builder(hostActivity);
            // Taps outside and the back key are set not to dismiss, so closing is left to the
            // popup itself.
            builder.dismissOnTouchOutside(false).dismissOnBackPressed(false);
            builder.asCustom(wheelPopup);
            // Keeps the shown popup instance in the popup field.
            popup = wheelPopup.show();
        }

        // 选择日程重复周期
        public void showRepeatPicker() {
            ViewReleaser.hideKeyboard(binding.contentView);
            WheelPopup wheelPopup = new WheelPopup(hostActivity);
            // Same wheel pattern as the notify picker, with labels that parseRepeatType turns into
            // "NONE", "MONTH" or "YEAR".
            List<String> items = new ArrayList<>();
            items.add(getString(R.string.buchongfu));
            items.add(getString(R.string.yuechongfu));
            items.add(getString(R.string.nianchongfu));
            wheelPopup.setWheelPopupInterface(new WheelPopup.Callback() {
                @Override
                public List<String> getItems() {
                    return items;
                }

                @Override
                public String getValue() {
                    return viewModel.repeat.get();
                }

                @Override
                public void setValue(String value) {
                    viewModel.repeat.set(value);
                }
            });
            XPopup.Builder builder = new XPopup.Builder(hostActivity);
            builder.dismissOnTouchOutside(false).dismissOnBackPressed(false);
            builder.asCustom(wheelPopup);
            popup = wheelPopup.show();
        }

        // 选择日历类型和日历参照时间
        public void showTimePicker() {
            ViewReleaser.hideKeyboard(binding.contentView);
            // The picker opens on today, not on the reminder's stored date.
            Calendar now = Calendar.getInstance();
            Calendar minDate = Calendar.getInstance();
            // Calendar months count from 0, so the range runs from January 1 1919 to December 31
            // 2049; the time of day is copied from now.
            minDate.set(1919, 0, 1);
            Calendar maxDate = Calendar.getInstance();
            maxDate.set(2049, 11, 31);

            timePicker = new TimePickerBuilder(hostActivity, (date, v) -> {
                // Called on every selection, including those from returnData, and updates the
                // solar text, lunar text, shown date, day interval and weekday together.
                viewModel.solarDate.set(formatDate(date));

                Calendar calendar = Calendar.getInstance();
                // Round-tripping through yyyy-MM-dd moves the time to the start of the day before
                // the lunar conversion.
                calendar.setTimeInMillis(DateUtil.parseToMillis(formatDate(date), "yyyy-MM-dd"));
                LunarDate lunar = new LunarDate(calendar);

                viewModel.lunarDate.set(lunar.format());
                viewModel.shownDate.set(viewModel.calendarType.get().equals("SOLAR") ? formatDate(date) : lunar.format());
                // Whole days from now, truncated toward zero: a date 36 hours ahead gives 1, 12
                // hours behind gives 0, and 30 hours behind gives -1.
                int interval = (int) ((date.getTime() - System.currentTimeMillis()) / 86400000L);
                viewModel.surplusDay.set(interval);
                // The weekday name is taken from the picked date, not from today.
                viewModel.weekday.set(DateUtil.getWeekdayName(DateUtil.formatTimestamp(
                        String.valueOf(date.getTime()), "yyyy-MM-dd")));


            }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                @Override
                public void onTimeSelectChanged(Date date) {
                    // Sends each wheel change to the select callback at once, so the view model
                    // follows the wheels without a confirm step.
                    timePicker.returnData();
                }
            }).setLunarCalendar(!viewModel.calendarType.get().equals("SOLAR")).setDate(now)
                    .setRangDate(minDate, maxDate).setLayoutRes(R.layout.pickerview_custom_lunar, v -> {
                        // The custom layout holds tv_yangli and tv_nongli toggles, whose selected
                        // state shows the current calendarType.
                        final TextView tvSolar = v.findViewById(R.id.tv_yangli);
                        final TextView tvLunar = v.findViewById(R.id.tv_nongli);

                        //注意显示隐藏底部导航栏
                        View bottomView = v.findViewById(R.id.bottom);
                        // The bottom spacer is kept only while the navigation bar is visible.
                        if (!NavBarUtil.isNavBarVisible()) {
                            bottomView.setVisibility(View.GONE);
                        }

                    if (!viewModel.calendarType.get().equals("SOLAR")) {
                        tvSolar.setSelected(false);
                        tvLunar.setSelected(true);
                    } else {
                        tvSolar.setSelected(true);
                        tvLunar.setSelected(false);
                    }

                    // Switching calendar type changes the wheels and re-emits the current
                    // selection, so shownDate and the stored type stay in step.
                    tvSolar.setOnClickListener(view -> {
                        tvSolar.setSelected(true);
                        tvLunar.setSelected(false);
                        viewModel.calendarType.set("SOLAR");
                        timePicker.setLunarCalendar(false);
                        timePicker.returnData();
                    });
                    tvLunar.setOnClickListener(view -> {
                        tvSolar.setSelected(false);
                        tvLunar.setSelected(true);
                        viewModel.calendarType.set("LUNAR");
                        timePicker.setLunarCalendar(true);
                        timePicker.returnData();
                    });
                }).setType(new boolean[]{true, true, true, false, false, false}).isCenterLabel(false)
                    .setDividerColor(Color.TRANSPARENT).setTextColorCenter(Color.WHITE).setBgColor(Color.TRANSPARENT).build();
            // setType enables only the year, month and day wheels, with white centre text on a
            // transparent background.
            timePicker.show();
        }
    }

}
