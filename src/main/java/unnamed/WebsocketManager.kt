/*
 * Keeps one MutableStateFlow per ClientEvent topic, fed by a coroutine scope for that topic which
 * reads the socket's messages for it and parses each with Gson; callers get a view that skips
 * nulls. The session flow in init drops the connection and reopens it for a signed-in session with
 * a token, then restarts readers for TypedEvent topics that have none. Session-ended messages are
 * reported until reset() sets closed. The lock must be reentrant, because createSharedFlow and
 * rebindPrivateTopics call createTopicFlow while holding it and createTopicFlow locks again.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import com.google.gson.Gson
import org.koin.mp.KoinPlatform
import timber.log.Timber

class WebsocketManager(
    private val config: WebsocketConfig,
    private val session: ContentState,
    private val stateHolder: ValueHolder7,
    private val scope: AppCoroutineScope,
    internal val sessionEventReporter: StatusReporter,
    internal val accountRepository: AccountRepository,
    internal val stringCallback: StringCallback,
    internal val topicRepository: FlowController,
    private val dispatcher: DispatcherProvider,
    private val logger: Logger,
    private val messageParser: LongCallback,
) : StateFlowFactory {
    /**
     * Guards the compound check-then-create and cancel-then-replace steps, which the concurrent
     * maps alone do not make atomic, so one topic never gets two flows or two live readers.
     */
    private val lock = ReentrantLock()

    /**
     * Entries are only ever added, so a topic keeps the same flow across reconnects and its
     * collectors stay attached.
     */
    private val topicFlows =
        ConcurrentHashMap<ClientEvent<*>, MutableStateFlow<*>>()
    private val topicJobs =
        ConcurrentHashMap<ClientEvent<*>, CoroutineScope>()
    /**
     * Set by reset(): session-ended messages stop being reported until a signed-in session connects
     * anew, which clears it.
     */
    internal var closed = false

    /** Reads each topic's messages into its event class. */
    private val gson = Gson()

    init {
        // The connection follows the session: the old connection is always dropped first, and a
        // signed-in session connects anew, naming its session cookie on the socket.
        scope.launch(
            flow = {
                session.session
            },
            onError = {
                Timber.e(it, "setupWebSocketConnectionLogic")
            },
            onEach = { signedIn ->
                config.disconnect()
                val token = KoinPlatform.getKoin().get<SessionHandler>().get()?.token
                Timber.i("setupWebSocketConnectionLogic connect before disconnect token ${if (token != null) "***" else null}")
                if (signedIn == true && token != null) {
                    closed = false
                    config.connectWithPayload(gson.toJson(mapOf("token" to token)))
                    // Creates readers only for TypedEvent topics with no entry in topicJobs; a
                    // topic whose reader still runs keeps it.
                    rebindPrivateTopics()
                }
            }
        )
        scope.launch(
            flow = {

            },
            onEach = {
                emitNullForPrivateTopics()
            }
        )
        setupUserSessionObserver()
        // The player's own topics, as the connection logic of another version (WebSocketConnectionLogic)
        // starts them: a changed status or account reloads the player's status, a loyalty tier
        // change is recorded.
        scope.launch(flow = { WebsocketStatusObserverLambda(this)() }, onEach = { statusChangedObserver(it as StatusDto?) })
        scope.launch(flow = { createSharedFlow(ClientEvent.TypedEvent.PlayerChanged) }, onEach = { PlayerChangedHandler(this)(it as PlayerChangedMessage?) })
        scope.launch(flow = LoyaltyProgramObserverSetup(this), onEach = { LoyaltyMessageHandler(this)(it as LoyaltyTierDto) })
    }

    /**
     * For each TypedEvent topic, stops its reader and sets its value to null. Collectors from
     * createSharedFlow see nothing for the null and wait for the next parsed message.
     */
    @Suppress("UNCHECKED_CAST")
    private fun emitNullForPrivateTopics(
    ) {
        topicFlows.filterKeys { it is ClientEvent.TypedEvent<*> }.forEach {
            Timber.i("unbindPrivateTopicAndEmitNull topic ${it.key}")
            it.key.stopTopicJob()
            (it.value as MutableStateFlow<Any?>).value = null
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun rebindPrivateTopics() {
        lock.withLock {
            topicFlows.keys.filter { it is ClientEvent.TypedEvent<*> && !topicJobs.containsKey(it) }
                .forEach { createTopicFlow(it as ClientEvent<Any>) }
        }
    }

    /**
     * Every call with an equal event shares one flow. Because it is a StateFlow, a late collector
     * gets the latest non-null value at once, and a message that parses equal to the current value
     * is not emitted again.
     */
    override fun <T : Any> createSharedFlow(
        event: ClientEvent<T>
    ): DataFlow<T> {
        Timber.i("adding this topic to websocket: ${event.name}")
        Timber.i("getOrCreateTopicFlow topic $event")
        val topicFlow: MutableStateFlow<T?> = lock.withLock {
            // An existing flow is returned as it is, even when its reader has been stopped.
            topicFlows[event] as? MutableStateFlow<T?> ?: createTopicFlow(event)
        }
        return object : DataFlow<T> {
            override suspend fun collect(collector: FlowCollector<in T>) = topicFlow.filterNotNull().collect(collector)
        }
    }

    /**
     * Removing the entry after cancelling is what lets rebindPrivateTopics pick the topic up
     * again.
     */
    private fun ClientEvent<*>.stopTopicJob() {
        lock.withLock {
            topicJobs[this]?.cancel()
            topicJobs.remove(this)
        }
    }

    private fun <T : Any> createTopicFlow(
        event: ClientEvent<T>
    ): MutableStateFlow<T?> {
        // Read once at the start: a TypedEvent topic created while the session is inactive starts
        // cleared to null.
        val isToActiveSession = session.isActive
        Timber.i("createTopicFlow topic $event")

        // Reuses the stored flow when rebinding, so existing collectors keep receiving.
        @Suppress("UNCHECKED_CAST")
        val sharedFlow = topicFlows[event] as? MutableStateFlow<T?> ?: MutableStateFlow<T?>(null)
        topicFlows[event] = sharedFlow
        if (!isToActiveSession && event is ClientEvent.TypedEvent<*>) {
            sharedFlow.value = null
        }

        // Giving each topic its own scope lets stopTopicJob cancel only this topic's coroutines.
        val websocketContext = AppCoroutineScope(Dispatchers.IO)

        // The socket's messages of this topic, each read into its event class; one that does not
        // read is dropped and the topic goes on.
        websocketContext.launch(
            flow = {
                config.observeTopic(event)
            },
            onEach = { message ->
                Timber.i("bindTopicFlow topic $event received message $message")
                runCatching { gson.fromJson(message as String, event.eventClass) }
                    .onSuccess { sharedFlow.value = it }
                    .onFailure { Timber.e(it, "bindTopicFlow topic $event") }
            }
        )

        websocketContext.launch(
            flow = {

            },
            onEach = {

            }
        )

        // Cancels any earlier reader for the topic before storing the new one, so only one scope
        // writes to the flow.
        lock.withLock {
            topicJobs[event]?.cancel()
            topicJobs[event] = websocketContext
        }
        return sharedFlow
    }

    private fun setupUserSessionObserver() {
        scope.launch(
            flow = {
                Timber.i("WebsocketManager setupUserSessionObserver")
                createSharedFlow(ClientEvent.TypedEvent.SessionEnded)
            },
            onEach = { value ->
                val message = value as SessionEndedWsDto?
                Timber.i("WebsocketManager setupUserSessionObserver oneachmessage: $message and ignored $closed")
                if (closed) return@launch
                if (message != null) {
                    // A session-ended message reports SESSION_ENDED_LIMITS_REACHED when
                    // isSessionLimitExpired accepts its logout reason, and SESSION_ENDED
                    // otherwise; a null message reports nothing.
                    val endType = if (isSessionLimitExpired(message.data?.logoutReason)) {
                        ExclusionReason.SESSION_ENDED_LIMITS_REACHED
                    } else {
                        ExclusionReason.SESSION_ENDED
                    }
                    sessionEventReporter.report(endType)
                }
            }
        )

        // The disabled-player observer runs only when private topics are enabled in the app
        // settings.
        if (AppSettings.config.isPrivateTopicsEnabled()) {
            scope.launch(
                flow = {
                    ActionInvokeCoroutine(this).invoke()
                },
                onEach = {
                    SelfExclusionLambda(this)(it as DisabledPlayerDto?)
                }
            )
        }
    }

    /**
     * Only sets the flag: the connection and topic readers keep running, and the next signed-in
     * connect in init clears the flag again.
     */
    override fun reset() {
        closed = true
    }
}
