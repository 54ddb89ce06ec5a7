package unnamed

/**
 * Text is base, except that base[gapStart, gapEnd) is replaced by the gap buffer's content, so
 * repeated nearby edits avoid rebuilding the string. base must be set before any member is used.
 */
class GapTextBuilder {
    private lateinit var base: String
    private var gapBuffer: CharGapBuffer? = null
    private var gapStart: Int = 0
    private var gapEnd: Int = 0

    val length: Int
        get() {
            val gapBuffer = gapBuffer
            return if (gapBuffer == null) {
                base.length
            } else {
                // Example: base length 10, buffered span 3..5, capacity 255 with a 250-char gap
                // gives 10 - 2 + 5 = 13.
                base.length - (gapEnd - gapStart) + gapBuffer.capacity -
                        gapBuffer.gapLength()
            }
        }

    fun replace(start: Int, end: Int, text: String) {
        if (start > end) {
            TextPreconditions.throwIllegalArgument("start index must be less than or equal to end index: $start > $end")
        }
        if (start < 0) {
            TextPreconditions.throwIllegalArgument("start must be non-negative, but was $start")
        }

        val gapBuffer = this.gapBuffer
        if (gapBuffer == null) {
            // Capacity is at least 255 and at least 128 beyond the text, so up to 64 + 64 context
            // chars always fit.
            val capacity = (128 + text.length).coerceAtLeast(255)
            val gapBuffer = CharArray(capacity)
            // Copy up to 64 characters on each side of the replaced range into the buffer.
            val beforeGap = start.coerceAtMost(64)
            val afterGap = (base.length - end).coerceAtMost(64)
            val gapStart = start - beforeGap
            base.toCharArray(
                destination = gapBuffer, destinationOffset = 0,
                startIndex = gapStart, endIndex = start
            )
            // Trailing context is placed at the very end of the array, leaving the gap between the
            // new text and it.
            val gapEnd = gapBuffer.size - afterGap
            val realGapEnd = end + afterGap
            base.toCharArray(
                destination = gapBuffer, destinationOffset = gapEnd,
                startIndex = end, endIndex = realGapEnd
            )
            // Layout is [before context][text][gap][after context]. For base length 300, start
            // 100, end 110 and 5 chars of text: base span 36..174, buffer gap 69..191 in a
            // 255-char array.
            val realGapStart = beforeGap + text.length
            text.toCharArray(gapBuffer, destinationOffset = beforeGap)
            this.gapBuffer = CharGapBuffer().also {
                it.capacity = capacity
                it.buffer = gapBuffer
                it.gapStart = realGapStart
                it.gapEnd = gapEnd
            }
            this.gapStart = gapStart
            this.gapEnd = realGapEnd
        } else {
            // Positions of the replaced range relative to the buffered region.
            val bufferStart = start - gapStart
            val bufferEnd = end - gapStart
            // The edit fits here only if it lies within the buffer's filled chars; otherwise the
            // buffer is flattened.
            if (bufferStart >= 0 && bufferEnd <= gapBuffer.capacity - gapBuffer.gapLength()) {
                // Easy case: replacement entirely contained within the buffered region.
                val deltaLength = text.length - (end - start)
                // Capacity doubles until the added room covers the shortfall. For example,
                // capacity 255 with gap 10 and delta 300 needs 290, which gives 1020.
                if (deltaLength > gapBuffer.gapLength()) {
                    // Not enough room, resize array
                    val neededSize = deltaLength - gapBuffer.gapLength()
                    var newSize = gapBuffer.capacity * 2
                    while (newSize - gapBuffer.capacity < neededSize) {
                        newSize *= 2
                    }
                    val newBuffer = CharArray(newSize)
                    System.arraycopy(gapBuffer.buffer, 0, newBuffer, 0, gapBuffer.gapStart)
                    // The part after the gap moves to the end of the new array, so all added room
                    // joins the gap.
                    val gapEnd = newSize - (gapBuffer.capacity - gapBuffer.gapEnd)
                    System.arraycopy(
                        gapBuffer.buffer, gapBuffer.gapEnd,
                        newBuffer, gapEnd, newSize - gapEnd
                    )
                    gapBuffer.buffer = newBuffer
                    gapBuffer.capacity = newSize
                    gapBuffer.gapEnd = gapEnd
                }
                if (bufferStart < gapBuffer.gapStart && bufferEnd <= gapBuffer.gapStart) {
                    // New text is entirely on the left of the gap. Need to move chars [end..gapStart) right of the gap.
                    val numCharsToMove = gapBuffer.gapStart - bufferEnd
                    System.arraycopy(gapBuffer.buffer, bufferEnd, gapBuffer.buffer, gapBuffer.gapEnd - numCharsToMove, numCharsToMove)
                    gapBuffer.gapStart = bufferStart
                    gapBuffer.gapEnd -= numCharsToMove
                } else if (bufferStart < gapBuffer.gapStart && bufferEnd >= gapBuffer.gapStart) {
                    // New text is on both sides of the gap.
                    gapBuffer.gapEnd = bufferEnd + gapBuffer.gapLength() // move to the right
                    gapBuffer.gapStart = bufferStart
                } else {
                    // New text is entirely on the right of the gap. Need to move chars [gapStart..start) to the left of the gap.
                    val newGapStart = bufferStart + gapBuffer.gapLength()
                    val newGapEnd = bufferEnd + gapBuffer.gapLength()
                    val numCharsToMove = newGapStart - gapBuffer.gapEnd
                    System.arraycopy(gapBuffer.buffer, gapBuffer.gapEnd, gapBuffer.buffer, gapBuffer.gapStart, numCharsToMove)
                    gapBuffer.gapStart += numCharsToMove
                    gapBuffer.gapEnd = newGapEnd
                }
                // Insert the replacement text.
                text.toCharArray(destination = gapBuffer.buffer, destinationOffset = gapBuffer.gapStart)
                // Advancing gapStart past the copied chars turns them into content.
                gapBuffer.gapStart += text.length
            } else {
                // Convert existing gap to regular string, so we can create a new gap elsewhere.
                base = toString()
                this.gapBuffer = null
                this.gapStart = -1
                this.gapEnd = -1
                replace(start, end, text)
            }
        }
    }

    /**
     * Order: base before the span, buffer before the gap, buffer after the gap, then the rest of
     * base.
     */
    override fun toString(): String {
        val gapBuffer = gapBuffer
        if (gapBuffer == null) {
            return base
        } else {
            return buildString {
                append(base, 0, gapStart)
                append(gapBuffer.buffer, 0, gapBuffer.gapStart)
                append(gapBuffer.buffer, gapBuffer.gapEnd, gapBuffer.capacity - gapBuffer.gapEnd)
                append(base, gapEnd, base.length)
            }
        }
    }
}
