package unnamed

/** Handed to the splash's view model, which calls none of its members. */
interface ResourceProvider : ConfigSource
