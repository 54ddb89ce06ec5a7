/*
 * Three location status view states; only Unfulfilled carries data: whether to show the extra
 * button.
 */
package unnamed

sealed class LocationStatusViewStrategy {

    data class Unfulfilled(val showExtraButton: Boolean) : LocationStatusViewStrategy()

    object Fulfilled : LocationStatusViewStrategy()
    object Pending : LocationStatusViewStrategy()
}
