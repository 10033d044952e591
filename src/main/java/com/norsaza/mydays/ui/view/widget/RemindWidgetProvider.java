/*
 * Drives the reminder list widget through broadcasts. onUpdate binds each widget's list view to
 * ListWidgetService and installs a click template that broadcasts back to this provider. onReceive
 * handles two custom actions: a click opens ContainerActivity with the reminder id, and an update
 * request tells every placed instance to reload its list, which reaches the factory's
 * onDataSetChanged.
 */
package com.norsaza.mydays.ui.view.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.base.ContainerActivity;

public class RemindWidgetProvider extends AppWidgetProvider {

    @Override
    public void onReceive(Context context, Intent intent) {
        //接收广播的回调方法
        final String action = intent.getAction();
        if ("com.example.theday.action.click".equalsIgnoreCase(action)) {
            //列表项被点击时，带上提醒 id 跳转到主界面
            Intent openIntent = new Intent(context, ContainerActivity.class);
            // Starting an activity from a receiver context, which is not an activity, requires a
            // new task.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The id comes from the fill-in intent that ListWidgetService attaches to each row,
            // merged into this broadcast.
            openIntent.putExtra("WIDGET_REMIND", intent.getStringExtra("com.example.theday.action.itemClick"));
            context.startActivity(openIntent);
        } else if ("com.example.theday.action.updateList".equalsIgnoreCase(action)) {
            //通知Factory更新数据源
            AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
            // Collects the ids of every instance of this provider so all placed widgets reload
            // their list, not just one.
            appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetManager.
                    getAppWidgetIds(new ComponentName(context, RemindWidgetProvider.class)), R.id.lv);
        }

        // Called for every action so standard widget broadcasts still reach onUpdate and the other
        // framework callbacks.
        super.onReceive(context, intent);
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

        //数组中保存着当期app添加的所有widget的id
        //需要循环逐一对这些小部件进行设置
        for (int appWidgetId : appWidgetIds) {

            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_list);
            Intent adapterIntent = new Intent(context, ListWidgetService.class);
            //设置适配器setRemoteAdapter(listView控件id,adapter)|给lv设置适配器
            remoteViews.setRemoteAdapter(R.id.lv, adapterIntent);

            Intent onClickIntent = new Intent(context, RemindWidgetProvider.class);
            onClickIntent.setAction("com.example.theday.action.click");
            onClickIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, R.id.lv);
            // Request code 0 and an identical intent mean all widgets share one PendingIntent.
            // Per-item data arrives only through the fill-in intent, so the template is mutable.
            PendingIntent onClickPendingIntent = PendingIntent.getBroadcast(context, 0, onClickIntent, PendingIntent.FLAG_MUTABLE);

            // Rows carry only fill-in intents, so without this template a tap on a row would send
            // nothing.
            remoteViews.setPendingIntentTemplate(R.id.lv, onClickPendingIntent);

            // 更新widget
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }

        super.onUpdate(context, appWidgetManager, appWidgetIds);
    }
}
