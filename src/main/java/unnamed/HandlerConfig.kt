package unnamed

/**
 * Pairs an event sink with an account repository, both fixed.
 */
class HandlerConfig(val handler: EventSink2, val config: AccountRepository)
