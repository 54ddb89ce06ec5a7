/*
 * Image source backed by one file. getBuffer and getMetadata return the file entry, and getOptions
 * returns null. getDecoder opens the file through the FileStore on its first call and returns that
 * same buffered source afterwards. After close, getBuffer, getMetadata and getDecoder throw
 * IllegalStateException. close quietly closes the cached source and the optional extra Closeable.
 * Opening and closing share the instance lock, so they cannot interleave.
 */
package unnamed

import java.io.Closeable

class FileBackedSource(
    private val path: FileEntry,
    private val fileSystem: FileStore,
    private val directory: String,
    private val closeable: Closeable?
) : BitmapSourceBase() {
    private var cachedSink: BufferedSource2? = null
    private var closed = false
    @Synchronized
    override fun getBuffer(): FileEntry {
        closed()
        return path
    }

    override fun getMetadata(): FileEntry {
        return getBuffer()
    }

    override fun getOptions(): BitmapSourceBase.Options? {
        return null
    }

    @Synchronized
    override fun getDecoder(): BufferedInput {
        closed()
        val bufferedSource = this.cachedSink
        if (bufferedSource != null) return bufferedSource

        val buffer = fileSystem.source(file = path).bufferSource
        cachedSink = buffer

        return buffer
    }

    private fun closed() {
        if (closed) throw IllegalStateException("closed")
    }

    @Synchronized
    override fun close() {
        closed = true
        cachedSink?.let { ImageUtils.closeQuietly(closeable = it) }
        closeable?.let { ImageUtils.closeQuietly(closeable = it) }
    }
}
