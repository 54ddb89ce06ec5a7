/*
 * Wraps a ByteArray input in a ByteBuffer; options are ignored.
 */
package unnamed

import java.nio.ByteBuffer

/** ByteArray to ByteBuffer converter. */
class ByteBufferConverter : Transformer<Any> {
    override fun transform(input: Any, options: ImageOptions): Any {
        return ByteBuffer.wrap(input as ByteArray)
    }
}
