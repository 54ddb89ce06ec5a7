/*
 * An image source that hands out either a stream or a temp file. getBuffer() copies the pending
 * stream once into a new temp file in the provided directory and then keeps only the file;
 * getDecoder() returns the pending stream, or reopens the temp file once the stream has been moved
 * into it. getBuffer, getMetadata and getDecoder fail once close() has run. close() closes any
 * stream and deletes any file. All methods except getOptions are synchronized.
 */
package unnamed

import java.io.File

class TempFileSource(private var pendingSource: BufferedSource?, private var directoryProvider: (() -> File)?, private val listener: BitmapSourceBase.Options?) : BitmapSourceBase() {
    /**
     * Set by close(); getBuffer, getMetadata and getDecoder check it first.
     */
    private var closed: Boolean = false
    /**
     * Null until getBuffer() succeeds; afterwards this file backs getDecoder().
     */
    private var tempFile: FileEntry? = null
    @Synchronized
    override fun close() {
        closed = true
        pendingSource?.let { Closeables.closeQuietly(it) }
        tempFile?.let { FileSystem.SYSTEM.delete(it) }
    }
    @Synchronized
    override fun getBuffer(): FileEntry {
        check(!closed) { "closed" }
        // Repeat calls return the same file without copying again.
        tempFile?.let { return it }
        // The provider is cleared only after a successful copy, so it is consulted just while no
        // file exists yet.
        val cacheDirectory = directoryProvider!!()
        check(cacheDirectory.isDirectory) { "cacheDirectory must be a directory." }
        val metadata = FileEntry.fromFile(File.createTempFile("tmp", null, cacheDirectory))
        val remoteBuffer = RealBufferedSink(FileSystem.SYSTEM.sink(metadata))
        // Copy the pending source into the temp file; the sink is closed once, keeping the first failure
        var thrown: Throwable? = null
        try {
            remoteBuffer.writeAll(pendingSource!!)
        } catch (t: Throwable) {
            thrown = t
            try {
                remoteBuffer.close()
            } catch (inner: Throwable) {
                HashCombiner.addSuppressed(thrown, inner)
            }

        }
        // The sink is closed here only when the copy succeeded; the catch path already closed it.
        if (thrown == null) {
            try {
                remoteBuffer.close()
            } catch (t: Throwable) {
                thrown = t
            }
        }
        // On any failure, the partial temp file is deleted and the first error is rethrown,
        // leaving tempFile unset.
        if (thrown != null) {
            try {
                FileSystem.SYSTEM.delete(metadata)
            } catch (inner: Throwable) {
                HashCombiner.addSuppressed(thrown, inner)
            }
            throw thrown
        }
        // Dropping the consumed stream makes getDecoder() reopen the file instead of returning an
        // exhausted stream.
        pendingSource = null
        tempFile = metadata
        directoryProvider = null
        return metadata
    }
    @Synchronized
    override fun getMetadata(): FileEntry? {
        check(!closed) { "closed" }
        return tempFile
    }
    override fun getOptions(): BitmapSourceBase.Options? {
        return listener
    }
    @Synchronized
    override fun getDecoder(): BufferedSource {
        check(!closed) { "closed" }
        pendingSource?.let { return it }
        // Reached only after getBuffer() moved the stream into the file; the reopened stream is
        // cached for later calls.
        pendingSource = RealBufferedSource(FileSources.fromFile(tempFile!!.toFile()))
        return pendingSource!!
    }
}
