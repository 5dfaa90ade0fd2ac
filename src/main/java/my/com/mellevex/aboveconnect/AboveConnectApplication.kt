/*
 * Registers the notification channel when the process starts, so it already exists before anything
 * posts to it; the class is also the Hilt entry point for the application.
 */
package my.com.mellevex.aboveconnect

import android.app.NotificationChannel
import android.app.NotificationManager

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class AboveConnectApplication : Hilt_AboveConnectApplication() {

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    private fun createNotificationChannel() {
        // Uses the same channel id that AppFirebaseMessagingService passes to its builder, and the
        // high importance lets those notifications pop up.
        val channel = NotificationChannel(
            getString(R.string.default_channel_id),
            getString(R.string.default_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.default_channel_desc)
        }

        val notificationManager = getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

}
