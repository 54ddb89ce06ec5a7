/*
 * Declares a reading API over a Buffer2 that is also a ReadableByteChannel, so a source can be
 * read through typed calls (bytes, numbers, strings, lines, option selection) or used as a channel
 * or an InputStream. Only readString, readRealLine, readFully and readTo declare EOFException for
 * Java callers, and peek returns a BufferedSource2.
 */
package unnamed

import java.io.EOFException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset

interface BufferedSource : Source, ReadableByteChannel {
    val buffer: Buffer2
    fun exhausted(): Boolean
    fun require(byteCount: Long)
    fun request(byteCount: Long): Boolean
    fun readByte(): Byte
    fun readShort(): Short
    fun readInt(): Int
    fun readLong(): Long
    fun readDecimalLong(): Long
    fun readHexadecimalUnsignedLong(): Long
    fun skip(byteCount: Long)
    fun readByteString(): ByteString2
    fun peekByteString(byteCount: Long): ByteString2
    fun readRealString(charset: Charset): String
    @Throws(EOFException::class)
    fun readString(byteCount: Long): String
    @Throws(EOFException::class)
    fun readRealLine(): String
    fun select(options: SelectOptions): Int
    fun readByteArray(): ByteArray
    @Throws(EOFException::class)
    fun readFully(sink: ByteArray)
    @Throws(EOFException::class)
    fun readTo(sink: Buffer2, byteCount: Long)
    fun indexOf(target: ByteTarget): Long
    fun rangeEquals(offset: Long, bytes: ByteString2): Boolean
    fun peek(): BufferedSource2
    fun inputStream(): InputStream
}
