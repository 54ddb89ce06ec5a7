package unnamed

/**
 * Implementation of [Delegate] without any members of its own.
 */
class EmptyDelegate : Delegate {
}
