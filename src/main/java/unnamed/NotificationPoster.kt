package unnamed

import android.annotation.SuppressLint
import android.app.Notification
import android.content.Context
import androidx.core.app.NotificationManagerCompat

/** Posts notifications through the system's notification manager. */
class NotificationPoster(context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    /** Without the post-notifications permission the system drops it. */
    @SuppressLint("MissingPermission")
    fun notify(id: Int, notification: Notification) {
        manager.notify(id, notification)
    }
}
