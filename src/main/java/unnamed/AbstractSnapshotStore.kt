package unnamed

/**
 * The constructor is internal, so only this module can add subclasses.
 */
abstract class AbstractSnapshotStore internal constructor(
    context: CacheStrategy,
) : FlowBase<SnapshotItem>(context)
