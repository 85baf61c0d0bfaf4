/*
 * Posts and clears one app notification that tells the user about a device, shown by its device
 * code. showNotification builds the message, creates a channel named after the package on Android
 * 8 and later, and adds a tap action that opens the app's launch activity. cancelNotification
 * removes it. Both use the same fixed id, so a new notification replaces the previous one, and
 * cancelling removes whichever is showing.
 */
package com.quamenix.ride.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.quamenix.ride.AnandaApp
import com.quamenix.ride.R

object NotificationUtils {
    private const val NOTIFICATION_ID = 1011

    /**
     * 展示通知栏
     */
    fun showNotification(context: Context, deviceCode: String) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // The device code is wrapped in curly quotes and followed by the localized text; for
        // example, code A12 gives “A12” followed by the string resource.
        val message = "“" + deviceCode + "”" + ContextCompat
            .getString(context, R.string.device_notify_msg)

        val notification = if (Build.VERSION.SDK_INT >=
            Build.VERSION_CODES.O
        ) {
            // The package name serves as the channel id in both branches.
            val channel = NotificationChannel(
                AnandaApp.application.packageName, "notification", NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(channel)
            //使用兼容版本
            NotificationCompat
                .Builder(context, AnandaApp.application.packageName)
                .setContentTitle(
                    ContextCompat
                        .getString(context, R.string.app_name)
                )  //设置标题
                .setContentText(message)  //消息内容
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)  //设置小图标
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
        } else {
            // Below Android 8 the notification is also marked ongoing, so the user cannot swipe it
            // away; the Android 8+ branch does not set this.
            NotificationCompat.Builder(
                context, AnandaApp.application.packageName
            ).setContentTitle(
                ContextCompat
                    .getString(context, R.string.app_name)
            )  //设置标题
                .setContentText(message)  //消息内容
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)  //设置小图标
                .setOngoing(true).setStyle(
                    NotificationCompat.BigTextStyle().bigText(message)
                )
                .setChannelId(
                AnandaApp.application.packageName
            )
        }
        //通知启动页
        var launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity; flags
        // are added only when an intent exists.
        if (launchIntent != null) {
            launchIntent.setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
            )
        }
        // Android 12 and later require a mutability flag on PendingIntents; FLAG_UPDATE_CURRENT
        // refreshes an existing intent that has request code 0.
        notification.setContentIntent(
            PendingIntent.getActivity(
                context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )
        )
        // Tapping the notification dismisses it.
        notification.setAutoCancel(true)
        notificationManager.notify(NOTIFICATION_ID, notification.build())
    }

    /**
     * 清除之前的通知
     */
    fun cancelNotification(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.cancel(NOTIFICATION_ID)
    }
}
