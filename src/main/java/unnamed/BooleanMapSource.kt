package unnamed

/**
 * Flow base carrying a Boolean per Long key.
 */
abstract class BooleanMapSource(
    source: DispatcherSource
) : FlowBase<Map<Long, Boolean>>(source)
