package unnamed

/** The bonus source that a [BonusDelegate] wraps (ServiceFactory11, kind 1); nothing reads a member of it. */
interface BonusSource
