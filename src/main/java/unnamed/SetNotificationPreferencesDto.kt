/*
 * A Gson request body that maps integer keys to booleans under notification_filters.
 */
package unnamed

import com.google.gson.annotations.SerializedName

data class SetNotificationPreferencesDto(
  @SerializedName("notification_filters")
  private val notificationFilters: Map<Int, Boolean>
)
