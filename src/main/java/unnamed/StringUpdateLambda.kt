/*
 * Stores a new pending value on the view model and refreshes the session when the value differs
 * from the previous one.
 */
package unnamed

class StringUpdateLambda(
    @JvmField val viewModel: SportsbookSessionViewModel
) {
    suspend fun update(value: String) {
        var oldValue: String? = this.viewModel._pendingPath
        // With no pending value yet, the default session's currency serves as the previous value.
        if (oldValue == null) {
            val session: SportsbookSession? = this.viewModel._defaultState
            oldValue = session?.currency
        }

        this.viewModel._pendingPath = value
        // Refreshes only on a real change; if no previous value exists, no refresh happens.
        if (oldValue != null && !oldValue.equals(value)) {
            this.viewModel.refreshSession()
        }
    }
}
