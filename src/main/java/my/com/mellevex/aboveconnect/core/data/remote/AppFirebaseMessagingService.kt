/*
 * Receives Firebase Cloud Messaging messages and turns their notification payload into a system
 * notification. onCreate fetches the NotificationManager, onMessageReceived logs the sender and
 * payloads, and showNotification builds a notification that opens MainActivity. That notification
 * goes on the channel the application created at startup.
 */
package my.com.mellevex.aboveconnect.core.data.remote

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import my.com.mellevex.aboveconnect.MainActivity
import my.com.mellevex.aboveconnect.R

class AppFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Set in onCreate, which the service lifecycle runs before any message callback, so
     * showNotification can use it.
     */
    private lateinit var notificationManager: NotificationManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        Log.i("Notification", "From: ${message.from}")

        // Check if message contains a data payload.
        if (message.data.isNotEmpty()) {
            Log.d(
                "Notification",
                "Message data payload: ${message.data}"
            )
        }

        // Check if message contains a notification payload.
        message.notification?.let {
            Log.d(
                "Notification",
                "Message Notification Title: ${it.title}"
            )
            Log.d(
                "Notification",
                "Message Notification Body: ${it.body}"
            )

            showNotification(it.title, it.body)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    private fun showNotification(title: String?, message: String?) {
        // Launch app
        val mainActivityIntent = Intent(this@AppFirebaseMessagingService, MainActivity::class.java)
        // MainActivity can read this extra to open the inbox rather than its default screen.
        mainActivityIntent.putExtra("navigate_to", "inbox")
        // Every notification uses request code 0, so they share one PendingIntent, and
        // FLAG_UPDATE_CURRENT refreshes its extras. FLAG_IMMUTABLE states the mutability that
        // recent Android versions require.
        val mainActivityPendingIntent: PendingIntent = PendingIntent.getActivity(
            this@AppFirebaseMessagingService, 0,
            mainActivityIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
                .or(PendingIntent.FLAG_IMMUTABLE)
        )

        val notificationBuilder =
            NotificationCompat.Builder(this@AppFirebaseMessagingService, getString(R.string.default_channel_id))
                .setSmallIcon(R.drawable.notification_icon)
                .setContentTitle(title)
                .setContentText(message)
                .setColor(getColor(R.color.primary))
                .setColorized(true)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setContentIntent(mainActivityPendingIntent)
                .setStyle(NotificationCompat.BigTextStyle().bigText(message))
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .build()

        // The millisecond clock is truncated to its low 32 bits to form the id. Successive
        // notifications usually get different ids, so they stack instead of replacing each other.
        notificationManager.notify(System.currentTimeMillis().toInt(), notificationBuilder)
    }
}
