package unnamed

/**
 * Holds one notification preference entry; equality compares all six fields.
 */
data class NotificationPreferences(
    val key: String,
    val group: String,
    val id: Long?,
    val playerId: Long,
    val filterId: Int,
    val isChecked: Boolean,
)
