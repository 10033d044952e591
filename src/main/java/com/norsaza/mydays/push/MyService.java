/*
 * Turns Umeng pass-through messages into system notifications. onMessage unwraps the message JSON,
 * picks a title and text, and passes them to buildNotification. On Android O and later that method
 * first registers a high-importance channel. It returns an auto-cancelling notification that opens
 * ContainerActivity when tapped. Every message is posted with the same notification id, so only
 * the latest one stays visible.
 */
package com.norsaza.mydays.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.base.ContainerActivity;
import com.umeng.message.UmengMessageService;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息服务用于处理友盟消息，一般是透传数据
 */
public class MyService extends UmengMessageService {


    /**
     * Builds the notification without posting it, so the caller picks the id. On API 26 and later
     * the builder is tied to the channel id it has just registered, since a notification without a
     * valid channel is not shown there. Older versions use the builder that takes no channel.
     */
    public final Notification buildNotification(Context context, String title, String messageText) {
        // Request code 1 keeps this PendingIntent apart from TheService's (code 0, same target),
        // so FLAG_UPDATE_CURRENT here leaves the notifier's NOTIFIER_CLICK extra alone.
        Intent intent = new Intent(context, ContainerActivity.class);

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Notification notification;
        Notification.Builder mBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            String channelId = "channel_id";
            String channelName = "channel_name";

            NotificationChannel mNotificationChannel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);

            // getSystemService may return null, so the channel is registered only when a manager
            // exists; the platform allows the same channel id to be registered again on each
            // message.
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }

            mBuilder = new Notification.Builder(context, channelId);
            mBuilder.setSmallIcon(R.mipmap.logo).setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                    .setContentTitle(title)
                    .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null))
                    .setContentText(messageText);


        } else {
            mBuilder = new Notification.Builder(context);
            mBuilder.setSmallIcon(R.mipmap.logo).setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo))
                    .setContentTitle(title)
                    .setContentText(messageText)
                    .setContentIntent(PendingIntent.getActivity(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE, null));
        }
        // Auto-cancel removes the notification once the user taps it.
        mBuilder.setAutoCancel(true);
        notification = mBuilder.build();
        return notification;
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        String body = intent.getStringExtra("body");


        try {
            //消息提醒
            String cus = new JSONObject(body).getString("body");
            String c = new JSONObject(cus).optString("custom");
            String title = new JSONObject(cus).optString("title");
            String text = new JSONObject(cus).optString("text");

            // The title comes from custom, then title, then stays empty, and optString yields ""
            // for absent keys. Example: {"title":"Hi","text":"Go"} gives the title "Hi" and the
            // text "Go"; adding "custom":"X" would make the title "X".
            String custom = "";
            if (!TextUtils.isEmpty(c)) {
                custom = c;
            } else if (!TextUtils.isEmpty(title)) {
                custom = title;
            }
            Notification notification = buildNotification(context, custom, text);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
            // The fixed id 0 replaces any earlier notification from this service instead of
            // stacking a new one.
            mNotificationManager.notify(0, notification);
        } catch (JSONException e) {
            e.printStackTrace();
        }


    }
}
