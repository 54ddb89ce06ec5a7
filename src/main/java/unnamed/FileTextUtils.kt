/*
 * Reads and writes whole files as text; Kotlin's reader() defaults to UTF-8. Writing opens a new
 * FileOutputStream, so existing content is truncated. It then delegates to the charset-aware
 * writer, which encodes short text in one call and long text in chunks of 8192 chars, so no byte
 * array for the whole text is built.
 */
package unnamed

import java.io.File
import java.io.FileOutputStream
import java.nio.ByteBuffer
import java.nio.CharBuffer
import java.nio.charset.Charset
import java.nio.charset.CodingErrorAction
import kotlin.math.min

public open class FileTextUtils : FilePathUtils() {
    companion object {
        /**
         * Reads the whole file as UTF-8 text.
         */
        @JvmStatic
        public fun File.readText(): String = inputStream().reader().use { it.readText() }

        /**
         * Writes [text] to the file as UTF-8, replacing its content.
         */
        @JvmStatic
        public fun File.writeText(text: String) {
            FileOutputStream(this).use {
                it.writeText(text, charset = Charsets.UTF_8)
            }
        }

        /**
         * Writes [text] in the given [charset]. Text of 16k characters or more
         * is encoded and written chunk by chunk.
         */
        @JvmStatic
        public fun FileOutputStream.writeText(text: String, charset: Charset) {
            if (text.length < 16 * 1024) {
                val bytes = text.toByteArray(charset)
                write(bytes)
            } else {
                var start = 0
                // Number of chars carried over from the previous chunk.
                var leftover = 0
                val bufferSize = 8192
                val encoder = charset.newEncoder()
                    .onMalformedInput(CodingErrorAction.REPLACE)
                    .onUnmappableCharacter(CodingErrorAction.REPLACE)
                // The byte buffer fits the worst case of 8192 chars at the maximum bytes per char,
                // rounded up, so one encode call cannot overflow it. For example, a maximum of 3.0
                // gives 24576 bytes.
                val rem = Math.ceil(encoder.maxBytesPerChar().toDouble()).toInt()
                val charBuffer = CharBuffer.allocate(bufferSize)
                val byteBuffer = ByteBuffer.allocate(bufferSize * rem)
                do {
                    // The chunk leaves room for a char carried into slot 0. With one leftover and
                    // 20000 chars remaining, 8191 new chars are copied after it.
                    val length = min(bufferSize - leftover, text.length - start)
                    val end = start + length
                    text.toCharArray(charBuffer.array(), leftover, start, end)
                    charBuffer.limit(length + leftover)
                    // Assume one char will be carried over; this is reset to 0 below if the
                    // encoder consumed everything.
                    leftover = 1
                    val isEndOfInput = end == text.length
                    val result = encoder.encode(charBuffer, byteBuffer, isEndOfInput)
                    // With REPLACE on bad input and a worst-case output buffer, any result other
                    // than underflow fails the check with IllegalStateException.
                    check(result.isUnderflow)
                    write(byteBuffer.array(), 0, byteBuffer.position())
                    // A char left unconsumed, such as the first half of a surrogate pair split at
                    // the boundary, is moved to index 0 and encoded with the next chunk.
                    if (charBuffer.position() != charBuffer.limit())
                        charBuffer.put(0, charBuffer[charBuffer.position()])
                    else
                        leftover = 0
                    charBuffer.clear()
                    byteBuffer.clear()
                    start = end
                } while (start < text.length)
            }
        }
    }
}
