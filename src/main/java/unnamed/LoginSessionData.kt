/*
 * Session id with an optional state; data-class equality compares both fields.
 */
package unnamed

data class DynamicLoginSessionData(
    val sessionId: String,
    val sessionState: String?
)
