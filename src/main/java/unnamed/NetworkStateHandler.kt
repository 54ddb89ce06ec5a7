package unnamed

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient

class NetworkStateHandler(
    private val client: OkHttpClient
) : DataProvider<ExclusionReason>, StatusReporter {

    private val stateFlow = MutableStateFlow(ExclusionReason.NONE)

    /**
     * Logout keeps in-flight requests; every other state may cancel them, and the new state is
     * always published afterwards.
     */
    override fun onAuthStateChanged(state: ExclusionReason) {
        when (state) {
            ExclusionReason.LOGOUT -> Unit

            else -> {
                // Any other state change drops in-flight requests unless they are to be kept
                if (!AppSettings.instance.shouldKeepRequests()) {
                    client.dispatcher.cancelAll()
                }
            }
        }
        stateFlow.value = state
    }

    /** What StatusReporter callers report is the same auth state change. */
    override fun onResult(reason: ExclusionReason) = onAuthStateChanged(reason)

    override fun getData(): StateFlow<ExclusionReason> = stateFlow
}
