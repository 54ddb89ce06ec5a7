package unnamed

import java.time.ZonedDateTime

/**
 * Base for flows that hold ZonedDateTime values, built with the given cache strategy.
 */
abstract class ZonedDateTimeAdapter(strategy: CacheStrategy) : FlowBase<ZonedDateTime>(strategy)
