package unnamed

/** Holds the [BonusSource] that ServiceFactory11 (kind 1) resolves. */
class BonusDelegate(val source: BonusSource)
