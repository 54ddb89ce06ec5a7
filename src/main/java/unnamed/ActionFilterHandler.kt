/*
 * Maps both back and close navigation actions onto UiAction.Default and passes it to the callback.
 */
package unnamed

class ActionFilterHandler(private val callback: (UiAction) -> Unit) : (NavAction) -> Unit {
    override fun invoke(action: NavAction): Unit {
        return when (action) {
            NavAction.BackAction,
            NavAction.CloseAction -> callback(UiAction.Default)
        }
    }
}
