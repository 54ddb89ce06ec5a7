package unnamed

/**
 * A refresh that the lobby hands on (to the sportsbook, ChangeCollectorLambda) and an
 * [EventListener] receives; declared nowhere, and nothing in the build builds one yet.
 */
interface RefreshEvent
