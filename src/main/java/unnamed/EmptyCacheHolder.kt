/*
 * Holds a LocalValue whose default supplies a null CacheStore.
 */
package unnamed

object EmptyCacheHolder {
    @JvmField
    val defaultProvider: LocalValue<CacheStore?> = LocalValue { null }
}
