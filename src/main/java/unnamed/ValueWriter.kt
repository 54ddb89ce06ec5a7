/*
 * Closeable sink that writes typed values or null at an integer index and can clear all bindings.
 */
package unnamed

import java.io.Closeable

interface ValueWriter : Closeable {
    fun writeNull(index: Int)

    fun writeDouble(index: Int, value: Double)

    fun writeBytes(index: Int, value: ByteArray)

    fun writeInt64(index: Int, value: Long)

    fun writeString(index: Int, value: String)

    fun clearBindings()
}
