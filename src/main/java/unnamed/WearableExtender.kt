package unnamed

import androidx.core.app.NotificationCompat

/** Shows the whole [contentText] when the notification is expanded (a big-text style). */
class WearableExtender : NotificationCompat.Extender {
    var contentText: CharSequence? = null

    override fun extend(builder: NotificationCompat.Builder): NotificationCompat.Builder =
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
}
