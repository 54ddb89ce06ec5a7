package unnamed

/** Bound in ServiceBindings; nothing in the app resolves it or calls a member of it. */
class BadgeCounter
