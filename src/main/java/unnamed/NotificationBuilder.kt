/*
 * Gathers a notification's fields in mutable properties. build copies them onto a new
 * NotificationCompat.Builder, applies the extenders in the order they were added, and ORs in the
 * flags set through setFlag. The small icon is read from notification.icon.
 */
package unnamed

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat

/**
 * One notification's parts, set as properties and built with androidx's NotificationCompat.Builder
 * on [channelId]. [notification] holds the small icon and the flags until [build].
 */
class NotificationBuilder(private val context: Context, private val channelId: String) {
    var contentTitle: CharSequence? = null
    var contentText: CharSequence? = null
    var priority: Int = NotificationCompat.PRIORITY_DEFAULT
    var contentIntent: PendingIntent? = null
    var color: Int = NotificationCompat.COLOR_DEFAULT
    var colorized: Boolean = false
    /**
     * Colorized reaches the builder only while this is true.
     */
    var colorizedSet: Boolean = false
    val notification = Notification()
    private val extenders = mutableListOf<NotificationCompat.Extender>()

    fun extend(extender: NotificationCompat.Extender) {
        extenders += extender
    }

    fun setFlag(mask: Int, value: Boolean) {
        // Sets or clears only the mask's bits: with flags 0b0101, mask 0b0100 and value false, the
        // result is 0b0001.
        notification.flags = if (value) notification.flags or mask else notification.flags and mask.inv()
    }

    fun build(): Notification {
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(notification.icon)
            .setContentTitle(contentTitle)
            .setContentText(contentText)
            .setPriority(priority)
            .setContentIntent(contentIntent)
            .setColor(color)
        if (colorizedSet) builder.setColorized(colorized)
        extenders.forEach { builder.extend(it) }
        // OR keeps the flags the builder set itself and adds the ones gathered by setFlag.
        return builder.build().apply { flags = flags or notification.flags }
    }

    companion object {
        /**
         * This is 5 × 1024 = 5120 characters, so limitLength keeps the first 5120 characters of a
         * longer text.
         */
        private const val MAX_CHARSEQUENCE_LENGTH = 5 * 1024

        /** Cuts a text to the length a notification keeps. */
        @JvmStatic
        fun limitLength(text: CharSequence?): CharSequence? =
            if (text != null && text.length > MAX_CHARSEQUENCE_LENGTH) text.subSequence(0, MAX_CHARSEQUENCE_LENGTH) else text
    }
}
