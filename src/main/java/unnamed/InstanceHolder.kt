/*
 * Shared mutable slot for one CacheStore, null until something assigns it.
 */
package unnamed

internal object InstanceHolder {
    var instance: CacheStore? = null
}
