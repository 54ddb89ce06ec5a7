/*
 * Suspending source that yields one SourceResult, with a factory that can return null instead of a
 * source.
 */
package unnamed

interface AsyncSource {
    suspend fun fetch(): SourceResult

    fun interface Factory<T : Any> {
        fun create(data: T, options: ImageOptions): AsyncSource?
    }
}
