package unnamed

import okhttp3.OkHttpClient

class NetworkStateHandler(
    private val client: OkHttpClient
) : DataProvider<ExclusionReason>, StatusReporter {

    private val stateFlow = StateFactory.create()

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
        stateFlow.update(state)
    }

    override fun getData(): StateHolder<ExclusionReason> = stateFlow
}
