package unnamed

import kotlinx.coroutines.CoroutineDispatcher

import java.time.ZonedDateTime

/**
 * Base for flows that hold ZonedDateTime values, built with the given dispatcher.
 */
abstract class ZonedDateTimeAdapter(dispatcher: CoroutineDispatcher) : FlowBase<ZonedDateTime>(dispatcher)
