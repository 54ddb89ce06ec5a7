package unnamed

/**
 * Supplies a descriptor; the type parameter is not used by provide.
 */
interface ValueProvider<T> {
    fun provide(): ValueDescriptor
}
