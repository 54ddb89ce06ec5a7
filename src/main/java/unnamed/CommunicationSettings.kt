package unnamed

/**
 * The player's communication settings as the communications screen shows them: the channels
 * ([preferences]) and the notification types ([subscriptions]), each by its code, on or off.
 */
data class CommunicationSettings(
    val preferences: List<Entry>,
    val subscriptions: List<Entry>,
) {
    /** One switch; [id] is the notification type's id on the account. */
    data class Entry(val code: String, val enabled: Boolean, val id: Long? = null)
}

/**
 * The push switch: [isOn] as shown, [isEditable] whether it takes a toggle, [hasClickAction]
 * whether a tap opens the system's notification settings instead (the system blocks them).
 */
data class PushNotificationsState(
    val isOn: Boolean,
    val isEditable: Boolean,
    val hasClickAction: Boolean,
)

/**
 * The channels and notification types the communications screen has a row for, in the order of
 * its rows; [UNKNOWN] (a code it has no row for) and [PUSH] (its own switch) keep their places.
 */
enum class CommunicationType(val code: String?) {
    EMAIL("Email"),
    SMS("Sms"),
    PHONE("Phone"),
    MAIL("Mail"),
    PROMOTIONS("Promotions"),
    BONUSES("Bonuses"),
    UNKNOWN(null),
    NEWS("News"),
    EVENTS("Events"),
    PUSH("Push");

    companion object {
        @JvmStatic
        fun fromCode(code: String): CommunicationType =
            entries.firstOrNull { it.code.equals(code, ignoreCase = true) } ?: UNKNOWN
    }
}
