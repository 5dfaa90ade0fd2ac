/*
 * Host stand-in for how a push message reaches the app on a device: Google Play services' FCM
 * receiver (absent here), which hands a message that arrives while the app is in the foreground to
 * the service the app declares for com.google.firebase.MESSAGING_EVENT; and the system's
 * notification shade, whose tap sends a notification's content intent.
 */
package my.com.mellevex.aboveconnect.stubs.host

import android.app.Activity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.test.core.app.ActivityScenario
import androidx.test.platform.app.InstrumentationRegistry
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

object FcmPushStandIn {

    /**
     * Delivers a notification message (title and body, with data) to the app's messaging service,
     * in the keys FCM gives it, then ends the service as the system does.
     */
    fun deliver(
        app: Application,
        title: String,
        body: String,
        data: Map<String, String> = emptyMap()
    ) {
        val action = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val info = app.packageManager.queryIntentServices(action, 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(info.name) as Class<FirebaseMessagingService>
        val controller = Robolectric.buildService(type).create()
        val bundle = Bundle().apply {
            putString("from", FirebaseApp.getInstance().options.gcmSenderId)
            putString("google.message_id", "0:${System.currentTimeMillis()}%host")
            putString("google.sent_time", System.currentTimeMillis().toString())
            putString("gcm.n.e", "1")
            putString("gcm.n.title", title)
            putString("gcm.n.body", body)
            data.forEach { (key, value) -> putString(key, value) }
        }
        controller.get().onMessageReceived(RemoteMessage(bundle))
        controller.destroy()
    }

    /**
     * Taps the posted notification with this title: the shade starts its content intent in a new
     * task, which the running activity of that component (singleTop, on top) takes through
     * onNewIntent, else a new activity through onCreate (returned, for the caller to close); an
     * auto-cancel notification goes away.
     */
    fun tap(app: Application, title: String): ActivityScenario<Activity>? {
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = manager.activeNotifications.single {
            it.notification.extras.getCharSequence(Notification.EXTRA_TITLE)?.toString() == title
        }
        val intent = Intent(shadowOf(posted.notification.contentIntent).savedIntent)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (posted.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) {
            manager.cancel(posted.tag, posted.id)
        }
        val running = ActivityLifecycleMonitorRegistry.getInstance()
            .getActivitiesInStage(Stage.RESUMED)
            .singleOrNull { it.componentName == intent.component }
            ?: return ActivityScenario.launch<Activity>(intent)
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running, intent)
        return null
    }
}
