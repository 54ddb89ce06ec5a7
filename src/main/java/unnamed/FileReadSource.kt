package unnamed

import java.io.FileNotFoundException

open class FileReadSource<T>(
    val context: FileSystem,
    val filepath: Snapshot
) : Transformer2<T> {

    val closed = AtomicFlag()
    /**
     * Returns null once closed, otherwise the decoded value or a default.
     */
    private suspend fun readAll(): T?  {
        // Check if it's closed
        if(closed.value.get()) {
            Logger2.d("This scope has already been closed.")
            return null
        }

        return try {
            context.source(filepath).buffer().use {
                SourceReader.read<T>(it)
            }
        } catch (ex: FileNotFoundException) {
            // Read again if the file exists by now, else fall back to the default value
            if (!context.exists(filepath)) {
                // The cast is unchecked, so callers whose T is not compatible with DefaultData
                // fail only at use.
                @Suppress("UNCHECKED_CAST")
                return DefaultData(true, 1) as T
            }
            // The file appeared between the failed open and the exists check, so one retry is
            // made; a second failure propagates.
            context.source(filepath).buffer().use {
                SourceReader.read<T>(it)
            }
        }
    }

    override suspend fun transform(): T? = readAll()

    override fun close() {
        closed.value.set(true)
    }
}
