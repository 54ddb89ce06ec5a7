/*
 * Pairs a lock object with a SizedCache from RequestKey to FlaggedValue.
 */
package unnamed

class ResourceCache {
    val lock = LockObject()
    val cache = SizedCache<RequestKey, FlaggedValue>(16)
}
