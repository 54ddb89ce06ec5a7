/*
 * Contract for a closeable, flushable byte sink whose writes take a source buffer, a byte count
 * and a timeout.
 */
package unnamed

import java.io.Closeable
import java.io.Flushable

interface ByteSink : Closeable, Flushable {

        public abstract override fun close()
        public abstract override fun flush()
        fun timeout(): Timeout
        fun write(source: Buffer2, byteCount: Long)
}
