/*
 * Turns Firebase messages handled here into local notifications that open SplashActivity when
 * tapped. onMessageReceived builds the notification from the message's title and body, makes sure
 * the base channel exists on Android 8 and later, and posts it under an id derived from the
 * current time.
 */
package com.zenlero.root.zenlero_android.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import notification.ChannelSettings
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zenlero.root.zenlero_android.R
import com.zenlero.root.zenlero_android.app.App
import com.zenlero.root.zenlero_android.main.view.SplashActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object MessagingCompanion {
        private val TAG = "#MY ${MyFirebaseMessagingService::class.java.simpleName}"
    }

    override fun onMessageReceived(message: RemoteMessage) {
        // Seconds since the epoch modulo 100000 gives an id from 0 to 99999; for example
        // 1700000123456 ms becomes 1700000123 s and id 123. Messages received within the same
        // second share an id, so the later notification replaces the earlier one.
        val id = System.currentTimeMillis() / 1000 % 100000
        Log.d(TAG, "notification id $id")
        Log.d(TAG, "app is launched ${App.foreground}")
        val channel = ChannelSettings.BASE
        val notifBuilder = NotificationCompat.Builder(this, channel.getId())
                .setContentTitle(message.notification?.title ?: " ")
                .setContentText(message.notification?.body ?: " ")
                .setSmallIcon(R.drawable.logo_stakan)
                .setAutoCancel(true)
        notifBuilder.setContentIntent(PendingIntent.getActivity(this, 0,
                    Intent(this, SplashActivity::class.java), PendingIntent.FLAG_IMMUTABLE))
        val notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Android 8 and later require a channel; creating one with an id that already exists does
        // not add a second channel, so this can run for every message.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            notifManager.createNotificationChannel(NotificationChannel(channel.getId(),channel.getName(),channel.getImportance()))
            notifBuilder.setChannelId(channel.getId())
        }
        val notification = notifBuilder.build()
        notifManager.notify(id.toInt(),notification)
    }
}
