/*
 * Supplies the rows of the home-screen reminder list widget, reading a JSON list of reminders
 * saved under "TOP_3_REMIND" in AppConfig and parsing it with Gson. When nothing is saved, a
 * single placeholder row is shown instead. Both onCreate and onDataSetChanged reload the list, so
 * a data-changed notification from the provider refreshes the rows. Each row gets a fill-in intent
 * carrying its reminder id, which the provider's click template turns into a broadcast.
 */
package com.norsaza.mydays.ui.view.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norsaza.mydays.R;
import com.norsaza.mydays.data.bean.ResultFactory;

import app.data.AppConfig;
import app.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class ListWidgetService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new ListWidgetFactory(this, intent);
    }

    /**
     * Adapter created by the system for each bound list; it owns its own copy of the reminder
     * list.
     */
    public class ListWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

        /**
         * Current data set; loadReminds replaces the whole list rather than merging, so getCount
         * and getViewAt always reflect the latest load.
         */
        public List<ResultFactory.Remind> reminds = new ArrayList<>();

        /**
         * Used only for the package name when building row views.
         */
        public Context context;


        public ListWidgetFactory(Context context, Intent intent) {
            this.context = context;
        }

        @Override
        public void onCreate() {
            loadReminds();
        }

        @Override
        public void onDataSetChanged() {
            loadReminds();
        }

        @Override
        public void onDestroy() {
            reminds.clear();
        }

        @Override
        public int getCount() {
            return reminds.size();
        }

        @Override
        public RemoteViews getViewAt(int position) {

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_adapter_remind);

            ResultFactory.Remind remind = reminds.get(position);
            remoteViews
                    .setTextViewText(R.id.widget_tv_title, remind.getTitle());

            remoteViews
                    .setTextViewText(R.id.widget_tv_category, remind.getCategory());

            // A zero date means "no date" and shows today instead; otherwise the millisecond value
            // is turned into a string and formatted as yyyy-MM-dd.
            remoteViews
                    .setTextViewText(R.id.widget_tv_aim_date,
                            remind.getRemindDate() == 0 ?
                                    DateUtil.getCurrentDate() : DateUtil.formatTimestamp((remind.getRemindDate()) + "", "yyyy-MM-dd"));

            // The sign of the surplus days picks only the label: zero or negative uses
            // R.string.haiyou, positive uses R.string.yjjing.
            remoteViews
                    .setTextViewText(R.id.widget_tv_has
                            , remind.getSurplusDay() <= 0 ? getString(
                                    R.string.haiyou) : getString(R.string.yjjing));

            // The count is shown without its sign, so -5 and 5 both display "5" and only the label
            // above tells them apart.
            remoteViews
                    .setTextViewText(R.id.widget_tv_days
                            , String.valueOf(Math.abs(remind.getSurplusDay())));

            remoteViews
                    .setTextViewText(R.id.widget_tv_day, getString(R.string.days));

            //点击事件：把提醒 id 填入 Intent，交给 Provider 中的点击广播模板
            Intent intent = new Intent();
            Bundle extras = new Bundle();
            // This key must match the one RemindWidgetProvider reads when the click broadcast
            // arrives.
            extras.putString("com.example.theday.action.itemClick", remind.getRemindId());
            intent.putExtras(extras);
            remoteViews.setOnClickFillInIntent(R.id.widget_tv_click, intent);
            return remoteViews;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Returning null lets the framework show its default loading view.
            return null;
        }

        @Override
        public int getViewTypeCount() {
            // Every row uses the same widget_adapter_remind layout.
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public void loadReminds() {

            if (reminds != null)
                reminds.clear();

            Gson gson = new Gson();

            String remindString = AppConfig.getString("TOP_3_REMIND");

            // The placeholder has an empty reminder id, a surplus of zero and the current time as
            // its date.
            if (TextUtils.isEmpty(remindString)) {

                reminds = new ArrayList<>();

                ResultFactory.Remind remind = new ResultFactory.Remind();
                remind.setTitle(getString(R.string.share_title));
                remind.setCategory("全部");
                remind.setSurplusDay(0);
                remind.setRemindId("");
                remind.setRemindDate(System.currentTimeMillis());

                reminds.add(remind);
            } else {
                reminds = gson.fromJson(remindString, new TypeToken<List<ResultFactory.Remind>>() {
                }.getType());
            }
        }
    }
}
