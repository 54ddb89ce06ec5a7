package unnamed

/**
 * Flow base specialised to a single Boolean value.
 */
abstract class BooleanStateSource(
    source: DispatcherSource
) : FlowBase<Boolean>(source)
