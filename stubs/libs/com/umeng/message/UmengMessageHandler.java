// Stand-in for the Umeng push SDK's com.umeng.message.UmengMessageHandler (not served here): builds the
// notification shown for a pushed message, from its title and text.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    static final String CHANNEL_ID = "push";

    public UmengMessageHandler() {
    }

    public Notification getNotification(Context context, UMessage msg) {
        int icon = context.getApplicationInfo().icon;
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(msg.title)
                .setContentText(msg.text)
                .setAutoCancel(true)
                .build();
    }
}
