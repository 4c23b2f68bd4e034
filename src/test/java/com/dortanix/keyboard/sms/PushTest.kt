/*
 * Drives push handling end to end: a service instance gets a data message, and the tests read the
 * posted notifications and the intents their PendingIntents hold. They cover per-scope posting
 * rules, one channel for all pushes, image pushes that wait for Fresco, token logging, the
 * reminder alarm and the manifest's handler declarations.
 */
package com.dortanix.keyboard.sms

import android.app.Notification
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import com.dortanix.keyboard.sms.ui.MainActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.dortanix.smsthemes.AlarmReceiver
import com.dortanix.smsthemes.ThemeReceiver
import com.dortanix.smsthemes.notifications.NotificationJobService
import com.dortanix.smsthemes.notifications.NotificationService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PushTest {
    /**
     * Read on each use, so it always gives the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    private fun notifications(): List<Notification> =
        shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Every push carries the same title, message and package name. scope is left out entirely when
     * null, and each push gets a newly created service.
     */
    private fun receive(scope: String?, image: String = "", url: String = "https://example.com/t01") {
        val data = mutableMapOf("image" to image, "title" to "New theme", "message" to "Try it",
            "package_name" to "org.example.smstheme.t01", "url" to url)
        scope?.let { data["scope"] = it }
        Robolectric.buildService(NotificationService::class.java).create().get().onMessageReceived(RemoteMessage(data))
    }

    private fun installSmsApp() =
        shadowOf(app.packageManager).installPackage(PackageInfo().also { it.packageName = "com.flash.sms.app" })

    /**
     * The intent the notification's PendingIntent was built from, which is what a tap would open.
     */
    private fun Notification.opens(): Intent = shadowOf(contentIntent).savedIntent

    @Test
    fun anInstallAppPushPostsANotificationThatOpensTheMainScreen() {
        receive("install_app")
        val notification = notifications().single()
        assertEquals("New theme", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Try it", notification.extras.getString(Notification.EXTRA_TEXT))
        val intent = notification.opens()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // Tapping hands the push fields to the main screen as extras.
        assertEquals("install_app", intent.getStringExtra("scope"))
        assertEquals("https://example.com/t01", intent.getStringExtra("url"))
        assertEquals("org.example.smstheme.t01", intent.getStringExtra("package_name"))
    }

    @Test
    fun twoPushesEachOpenTheirOwnDataThroughOneChannel() {
        receive("install_app")
        receive("install_app", url = "https://example.com/t02")
        // Two distinct urls after two pushes show that the second notification did not overwrite
        // the first, while both share one channel.
        assertEquals(listOf("https://example.com/t01", "https://example.com/t02"),
            notifications().map { it.opens().getStringExtra("url") }.sorted())
        assertEquals(1, app.getSystemService(NotificationManager::class.java).notificationChannels.size)
    }

    @Test
    fun eachScopePostsOnlyByItsRule() {
        receive("rate")
        // rate posts while the rate preference in smstheme is unset; once it is true, nothing is
        // posted.
        assertEquals(1, notifications().size)
        app.getSharedPreferences("smstheme", Context.MODE_PRIVATE).edit().putBoolean("rate", true).commit()
        receive("rate")
        assertEquals(1, notifications().size)
        // install_sms posts while the SMS app is missing, raising the count to 2. After the app is
        // installed, that scope and a push with no scope post nothing, leaving 2.
        receive("install_sms")
        assertEquals(2, notifications().size)
        installSmsApp()
        receive("install_sms")
        receive(null)
        assertEquals(2, notifications().size)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPushWithAnImagePostsOnceFrescoHasIt() {
        val file = File(app.cacheDir, "push.png")
        // An 8 by 8 PNG on disk gives Fresco something real to fetch through a file URI.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Fresco's native memory can't load on this host: its pipeline runs on Java memory here.
        Fresco.shutDown()
        Fresco.initialize(app, ImagePipelineConfig.newBuilder(app).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
            .experiment().setNativeCodeDisabled(true).build())
        receive("install_app", "file://" + file.absolutePath)
        // The fetch runs off the main thread, so the test polls up to 100 times with 50 ms sleeps,
        // about 5 seconds, idling between tries.
        for (i in 0 until 100) {
            if (notifications().isNotEmpty()) break
            Thread.sleep(50)
            idle(0)
        }
        // The image url reaches the tap intent as imageUrl.
        assertEquals("file://" + file.absolutePath, notifications().single().opens().getStringExtra("imageUrl"))
    }

    @Test
    fun aNewTokenIsOnlyLogged() {
        Robolectric.buildService(NotificationService::class.java).create().get().onNewToken("token-1")
        // The token appears only in the log under this tag and posts no notification.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseMsgService").any { it.msg.contains("token-1") })
        assertTrue(notifications().isEmpty())
    }

    @Test
    fun theReminderAsksToFinishSetupOnlyWhileTheSmsAppIsMissing() {
        // Any action other than CHECK_SMS is ignored.
        AlarmReceiver().onReceive(app, Intent("OTHER"))
        assertTrue(notifications().isEmpty())
        AlarmReceiver().onReceive(app, Intent("CHECK_SMS"))
        val notification = notifications().single()
        assertEquals(app.getString(R.string.finish_setuo), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals(MainActivity::class.java.name, notification.opens().component!!.className)
        installSmsApp()
        // With the SMS app installed the reminder stays silent, so the count stays at 1.
        AlarmReceiver().onReceive(app, Intent("CHECK_SMS"))
        assertEquals(1, notifications().size)
    }

    @Test
    fun theHandlersAreDeclaredAndTheJobServiceAndThemeReceiverDoNothing() {
        val pm = app.packageManager
        assertNotNull(pm.getReceiverInfo(ComponentName(app, ThemeReceiver::class.java), 0))
        assertNotNull(pm.getReceiverInfo(ComponentName(app, AlarmReceiver::class.java), 0))
        // single() also fails if more than one service answers the action.
        assertEquals(NotificationService::class.java.name, pm.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo.name)
        assertEquals(NotificationJobService::class.java.name, pm.queryIntentServices(
            Intent("com.firebase.jobdispatcher.ACTION_EXECUTE").setPackage(app.packageName), 0).single().serviceInfo.name)
        ThemeReceiver().onReceive(app, Intent("any"))
        assertTrue(notifications().isEmpty())
        val job = Robolectric.buildService(NotificationJobService::class.java).create().get()
        // false from both means no work is left running and a stopped job is not to be retried.
        assertFalse(job.onStartJob(object : com.firebase.jobdispatcher.JobParameters {}))
        assertFalse(job.onStopJob(object : com.firebase.jobdispatcher.JobParameters {}))
    }
}
