/*
 * Copies a ByteBuffer into a Buffer2 and returns it, wrapped in a TempFileSource, as a result
 * marked DataSource.MEMORY; the nested Factory builds one source per buffer and options pair.
 */
package unnamed

import java.nio.ByteBuffer

class ByteBufferSource(
    val buffer: ByteBuffer,
    val options: ImageOptions,
) : AsyncSource {

    override suspend fun fetch(): SourceResult {
        val source = try {
            Buffer2().apply {
                write(buffer)
            }
        } finally {
            // Rewinds the buffer even if the copy throws, so its position is back at zero.
            buffer.position(0)
        }
        return BufferSourceResult(
            TempFileSource(
                source,
                ContextCallback(options.context, 2),
                null,
            ),
            null,
            DataSource.MEMORY,
        )
    }

    class Factory : AsyncSource.Factory<ByteBuffer> {

        override fun create(data: ByteBuffer, options: ImageOptions): AsyncSource {
            return ByteBufferSource(data, options)
        }
    }
}
