package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import java.time.ZonedDateTime

/**
 * Base for flows that hold ZonedDateTime values, built with the given cache strategy.
 */
abstract class ZonedDateTimeAdapter(strategy: CoroutineDispatcher) : FlowBase<ZonedDateTime>(strategy)
