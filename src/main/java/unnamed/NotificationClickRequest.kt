/*
 * Gson-serialized pair of a url and a notification_id, under those JSON keys.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class NotificationClickRequest(
    @SerializedName(value = "url") private val url: String,
    @SerializedName(value = "notification_id") private val notificationId: Long
)
