/*
 * Posts a reminder notification that opens MainActivity when a "CHECK_SMS" broadcast arrives and
 * the package "com.flash.sms.app" cannot be found. The package lookup is the test: if
 * getPackageInfo succeeds nothing happens, and the NameNotFoundException it throws for an absent
 * package runs the whole notification path.
 */
package com.dortanix.smsthemes

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.dortanix.keyboard.sms.ui.MainActivity
import com.messenger.sms.theme.cheetah.R
import kotlin.random.Random

class AlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, broadcastIntent: Intent) {
        // Any other action is ignored.
        if (broadcastIntent.action == "CHECK_SMS") {
            // The reminder is only shown while the SMS app is not installed
            try {
                val packageManager = context.packageManager
                packageManager.getPackageInfo("com.flash.sms.app", 0)
            } catch (e: PackageManager.NameNotFoundException) {
                val resultIntent = Intent(context, MainActivity::class.java)
                // CLEAR_TOP reuses a MainActivity already in the task and closes the activities
                // above it, instead of stacking a second copy.
                resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                val resultPendingIntent = PendingIntent.getActivity(
                    context,
                    0,
                    resultIntent,
                    PendingIntent.FLAG_ONE_SHOT
                )

                // Every alarm reuses the one channel that the push notifications post on too.
                val CHANNEL_ID = "flash_sms"

                val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
                val notificationBuilder = NotificationCompat.Builder(context, CHANNEL_ID)
                        .setSmallIcon(R.drawable.ic_stat_notification)
                        .setContentTitle(context.resources.getString(R.string.finish_setuo))
                        .setContentText(context.resources.getString(R.string.enjoy))
                        .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                        .setContentIntent(resultPendingIntent)

                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // Channels exist only from API 26. Creating a channel whose id already exists
                // keeps that channel's current settings, so repeating this on every alarm changes
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(CHANNEL_ID, "Switch sms notification", NotificationManager.IMPORTANCE_DEFAULT)
                    notificationManager.createNotificationChannel(channel)
                }
                // A random id stops each reminder from replacing one still shown, though two ids
                // can collide by chance.
                notificationManager.notify(Random.nextInt(), notificationBuilder.build())
            }
        }
    }
}
