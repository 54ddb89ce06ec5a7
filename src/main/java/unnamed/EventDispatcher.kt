package unnamed

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.net.InetSocketAddress
import java.net.Socket
import java.net.URL

/**
 * Tracks networks that pass the HTTP-port probe and reports Connected while any is held,
 * Disconnected when none are.
 */
class EventDispatcher(
    private val connectivityManager: ConnectivityManager,
    private val configService: ConfigService
) : EventContainer, Logger {
    private val state = FlowFactory.create<EventContainer.State>()

    /** Where the network callback's [EventForwarder] hands each state; it goes out through [events]. */
    @JvmField
    val listeners = Listeners()

    inner class Listeners {
        fun dispatch(event: EventContainer.Event) {
            state.tryEmit(event as EventContainer.State)
        }
    }

    private val scope = AppCoroutineScope(0)

    init {
        // One callback covers every network offering internet, so onAvailable and onLost can fire
        // once per network.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            NetworkCallbackImpl(EventForwarder(this))
        )
    }

    override fun checkConnection(): Boolean {
        return try {
            // Probes the backend host (on its address's port, else port 80) with a 1500 ms connect
            // timeout; any exception, including an unresolvable host, counts as offline.
            val backend = URL(getBackendUrl())
            val socket = Socket()
            socket.connect(
                InetSocketAddress(backend.host, backend.port.takeIf { it > 0 } ?: 80), 1500
            )
            socket.close()

            true
        } catch (e: Throwable) {
            false
        }
    }

    /** The operator's API, as the app's setting names it ([ApiEnvironment]). */
    private fun getBackendUrl(): String {
        return ApiEnvironment.fromSettings().baseUrl
    }

    private inner class NetworkCallbackImpl(private val forwarder: EventForwarder) :
        ConnectivityManager.NetworkCallback() {

        /**
         * Plain HashSet touched from the callback thread and from the IO probe coroutine; every
         * access holds its lock.
         */
        private val networks = HashSet<Network>();

        /** Networks whose probe is still running and that have not been lost; guarded by [networks]. */
        private val probing = HashSet<Network>()

        fun notifyState() {
            if (synchronized(networks) { networks.size > 0 }) {
                forwarder(EventContainer.State.Connected)
            } else {
                forwarder(EventContainer.State.Disconnected)
            }
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)

            val hasInternet =
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)

            // A network lacking the internet capability is never added; the current state is just
            // re-announced.
            if (hasInternet != true) {
                notifyState()
                return
            }

            // Retries until the probe succeeds, with no limit; the network is added only after
            // success.
            synchronized(networks) { probing.add(network) }
            scope.launch(Dispatchers.IO) {
                var attempt: Int = 0;
                var delay = 1000L

                while (true) {
                    val isOnline = checkConnection()
                    if (!isOnline) {

                        kotlinx.coroutines.delay(delay)

                        attempt++

                        if (attempt % 10 == 0) {
                            // Delays run 1000 ms for attempts 1 to 10, then 2000 ms, and so on; an
                            // interim state is re-announced every tenth failure.
                            delay += 1000 // increment by 1 second every 10 iterations
                            notifyState()
                        }
                    } else {

                        break
                    }
                }

                synchronized(networks) {
                    if (probing.remove(network)) networks.add(network)
                }
                notifyState()
            }
        }

        override fun onLost(network: Network) {
            // Removing a network never added, or one still probing, is harmless, and a probe that
            // succeeds afterwards does not add it.
            synchronized(networks) {
                probing.remove(network)
                networks.remove(network)
            }
            notifyState()
        }
    }

    override fun events(): DataFlow<EventContainer.State> {
        // Debouncing 1200 ms then dropping repeats hides short flaps and duplicate notifications.
        return FlowUtils.distinctUntilChanged(FlowUtils.debounce(state, 1200))
    }

}
