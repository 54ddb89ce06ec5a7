/*
 * Responds to a token and registration id pair by rebuilding the websocket setup held by
 * connectionManager. Each call first disconnects the client. With a token, it then reconnects and
 * launches the player, status and loyalty observers. Without a token, it drops every session-bound
 * topic. A non-null registration id adds a dynamic registration and its observer. Every call ends
 * by starting the heartbeat and launching the ExecuteLambda coroutine in connectionManager.scope.
 */
package unnamed

import timber.log.Timber

class WebSocketConnectionLogic(val connectionManager: WebsocketManager) : suspend (Pair<String?, Long?>) -> Unit {

    override suspend fun invoke(pair: Pair<String?, Long?>) {
        val token = pair.first
        val regId = pair.second
        // The log shows only whether a token is present, as asterisks; the token's value is not
        // logged.
        Timber.i("setupWebSocketConnectionLogic connect before disconnect token ${if (token != null) "***" else null} regId $regId")
        val topicFlows = connectionManager.topicFlows
        val config: WebsocketClient2 = connectionManager.config
        // The disconnect runs before anything else, so each new pair starts from a dropped
        // connection whether or not a token follows.
        config.disconnect()
        if (token != null) {
            connectionManager.closed = false
            Timber.i("setupWebSocketConnectionLogic connect")
            config.connect(token)
            connectionManager.setupUserSessionObserver()
            // Each launch in this method pairs a coroutine body with its own handler. Both are
            // built with connectionManager and a null second argument and started in
            // connectionManager.scope.
            Coroutines.launchScopeWithDefaults(
                connectionManager.scope,
                PlayerObserveCoroutine(connectionManager, null),
                null,
                null,
                PlayerObserveHandler(connectionManager, null),
                28
            )
            Coroutines.launchScopeWithDefaults(
                connectionManager.scope,
                WebsocketStatusObserverLambda(connectionManager, null),
                null,
                null,
                WebsocketStatusHandler(connectionManager, null),
                28
            )
            Coroutines.launchScopeWithDefaults(
                connectionManager.scope,
                LoyaltyProgramObserverSetup(connectionManager, null),
                null,
                null,
                LoyaltyProgramHandler(connectionManager, null),
                28
            )
            // In this method, removing an event from topicFlows and stopping its job always happen
            // together, so neither a stale flow nor a running job is left for that event.
            topicFlows.remove(ClientEvent.TypedEvent.RegistrationStepChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.RegistrationStepChangedEvent)
        } else {
            // Without a token, the session end, player, status, disabled, balance, bonus wallet
            // and loyalty tier events each lose their flow and job. The registration-step topic is
            // left alone on this path.
            Timber.i("setupWebSocketConnectionLogic oneach removing topics")
            topicFlows.remove(ClientEvent.TypedEvent.SessionEndedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.SessionEndedEvent)
            topicFlows.remove(ClientEvent.TypedEvent.PlayerChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.PlayerChangedEvent)
            topicFlows.remove(ClientEvent.TypedEvent.StatusChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.StatusChangedEvent)
            topicFlows.remove(ClientEvent.TypedEvent.PlayerDisabledEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.PlayerDisabledEvent)
            topicFlows.remove(ClientEvent.TypedEvent.BalanceChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.BalanceChangedEvent)
            topicFlows.remove(ClientEvent.TypedEvent.BonusWalletChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.BonusWalletChangedEvent)
            topicFlows.remove(ClientEvent.TypedEvent.LoyaltyTierChangedEvent)
            connectionManager.stopTopicJob(ClientEvent.TypedEvent.LoyaltyTierChangedEvent)
        }
        // Registration is independent of the token, so a pair with only a registration id still
        // registers after the disconnect.
        if (regId != null) {
            // The id is sent as its decimal string; for example, 42 becomes "42".
            val regIdString = regId.toString()
            Timber.i("setupDynamicRegistrationConnectionLogic: $regIdString")
            config.registerDynamic(regIdString)
            Coroutines.launchScopeWithDefaults(
                connectionManager.scope,
                RegistrationCoroutine(connectionManager, null),
                null,
                null,
                RegistrationHandler(connectionManager, null),
                28
            )
        }
        // These last two steps run on every call, including one where both the token and the
        // registration id are null.
        config.startHeartbeat()
        Coroutines.launchScopeWithDefaults(
            connectionManager.scope,
            ExecuteLambda(connectionManager, null),
            null,
            null,
            ExecuteHandler(connectionManager, null),
            28
        )
    }
}
