/*
 * Gson model of a sport push's action JSON; either field may be absent or null.
 */
package com.pelvevan.app.common.model

import com.google.gson.annotations.SerializedName

data class SportActionPushData(
    @SerializedName("EventPath") val eventPath: String?,
    @SerializedName("NotificationId") val notificationId: Long?
)
