/*
 * Posts installment reminders on a single channel and reports whether anything was shown. The
 * checks run in order: the runtime permission on Android 13 and later, then whether the app's
 * notifications are enabled. Only after both pass is the channel created and the notification
 * built and posted.
 */
package app.backup

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.R

class NotificationHelper(private val context: Context) {

    /** Posts a reminder under [id]; false when notifications are not allowed, so nothing was shown. */
    fun showNotification(title: String, body: String, id: Int): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // POST_NOTIFICATIONS is a runtime permission only from API 33; on older versions only the
        // enabled check below applies.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            return false
        }
        if (!manager.areNotificationsEnabled()) {
            return false
        }
        // This runs on every call, and re-creating a channel with an existing id does not add a
        // second channel.
        manager.createNotificationChannel(
            NotificationChannel(CHANNEL_ID, "یادآوری اقساط", NotificationManager.IMPORTANCE_DEFAULT)
        )
        // Auto-cancel removes the notification when it is tapped, and BigTextStyle shows the whole
        // body when it is expanded.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(body)
            .setStyle(NotificationCompat.BigTextStyle().bigText(body))
            .setAutoCancel(true)
            .build()
        // Posting again with the same id replaces the earlier notification instead of adding one.
        manager.notify(id, notification)
        return true
    }

    companion object {
        const val CHANNEL_ID = "installment_reminders"
    }
}
