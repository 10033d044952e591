/*
 * Keeps the app running as a foreground service with a persistent status-bar notification. Each
 * start command builds that notification from a custom layout, and on Android O and later it also
 * registers the notification's channel group and channel. It then promotes the service to the
 * foreground. Tapping the notification opens ContainerActivity with a NOTIFIER_CLICK extra.
 */
package com.norsaza.mydays.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.norsaza.mydays.R;
import com.norsaza.mydays.ui.page.base.ContainerActivity;

public class TheService  extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service acts only through onStartCommand.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Runs on every start request, so repeated starts rebuild and re-post the notification
        // under the same id.
        startForegroundNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    /***
     * 通过Notification启动前台服务，并将服务保持到消息栏显眼的地方
     */
    public final void startForegroundNotification() {
        try {
            //自定义通知栏为自己的布局
            RemoteViews rv = new RemoteViews(getApplicationContext().getPackageName(), R.layout.notify_notifier);
            //实例化意图
            Intent notify_intent = new Intent(getApplicationContext(), ContainerActivity.class);
            notify_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // 标记由通知栏点击启动
            notify_intent.putExtra("NOTIFIER_CLICK", true);
            //设置他的动作
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notify_intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                String channelIdGroup = "group_001";
                String channelName = getString(R.string.play);
                // This id must match the one passed to NotificationCompat.Builder below, or the
                // notification has no valid channel on O and later.
                String channelId = "channel_001";
                String channelName2 = getString(R.string.notify_of_play);

                NotificationChannelGroup mNotificationChannelGroup = new NotificationChannelGroup(channelIdGroup, channelName);
                mNotificationManager.createNotificationChannelGroup(mNotificationChannelGroup);

                NotificationChannel mNotificationChannel = new NotificationChannel(channelId, channelName2, NotificationManager.IMPORTANCE_DEFAULT);
                mNotificationChannel.setGroup(channelIdGroup);
                mNotificationManager.createNotificationChannel(mNotificationChannel);
            }


            //开始配置NotificationCompat
            Notification notification = new NotificationCompat.Builder(getApplicationContext(), "channel_001")
                    .setSmallIcon(R.drawable.alarm_clock)
                    .setContentIntent(contentIntent)
                    .setContentTitle("")
                    .build();

            // Assigning contentView directly swaps the custom layout in for the default content
            // built above.
            notification.contentView = rv;
            // FLAG_ONGOING_EVENT keeps the user from swiping the notification away.
            notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT;
            //让服务显眼
            startForeground(5, notification);
        } catch (Exception e) {
            // Any failure, such as a missing resource, is only logged, which leaves the service
            // running but not in the foreground.
            e.printStackTrace();
        }
    }
}
