/*
 * Accumulates characters in one of two modes: a shared slice of a caller's array (inputStart >= 0,
 * nothing copied) or owned storage made of finished segments plus a partly filled current segment.
 * String and char[] results are built on demand and cached until emptyAndGetCurrentSegment or
 * setCurrentInput clears them. Owned segments grow by half their length, capped at 262144 chars,
 * and the first one comes from the BufferRecycler.
 */
package unnamed;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class TextBuffer {
    /**
     * Shared zero-length result, returned instead of allocating.
     */
    public static final char[] EMPTY_CHARS = new char[0];
    public final BufferRecycler bufferRecycler;
    public char[] currentSegment;
    /**
     * Chars used in currentSegment, always counted from index 0.
     */
    public int currentSegmentSize;
    public char[] inputBuffer;
    public int inputLength;
    /**
     * -1 means owned-segment mode; zero or more means the shared slice is the content.
     */
    public int inputStart;
    public String resultString;
    public char[] resultArray;
    public boolean hasSegments = false;
    /**
     * Sum of the full lengths of the arrays in segments, excluding the current one.
     */
    public int segmentsCharCount = 0;
    public ArrayList<char[]> segments = null;

    public TextBuffer(BufferRecycler bufferRecycler) {
        this.bufferRecycler = bufferRecycler;
    }

    /**
     * Only called when hasSegments is true, which is set only after segments exists, so clear
     * never sees null; the current segment array is kept for reuse.
     */
    public final void resetState() {
        this.hasSegments = false;
        this.segments.clear();
        this.segmentsCharCount = 0;
        this.currentSegmentSize = 0;
    }

    public final char[] contentsAsArray() {
        char[] result;
        int offset;
        char[] cached = this.resultArray;
        // Source priority matches size(): cached array, cached string, shared slice, then
        // segments.
        if (cached == null) {
            String str = this.resultString;
            if (str != null) {
                result = str.toCharArray();
            } else {
                int start = this.inputStart;
                if (start >= 0) {
                    int length = this.inputLength;
                    if (length < 1) {
                        result = EMPTY_CHARS;
                    } else {
                        char[] copy = new char[length];
                        System.arraycopy(this.inputBuffer, start, copy, 0, length);
                        result = copy;
                    }
                } else {
                    int size = size();
                    if (size < 1) {
                        result = EMPTY_CHARS;
                    } else {
                        int sourceStart = 0;
                        char[] combined = new char[size];
                        ArrayList<char[]> segmentList = this.segments;
                        if (segmentList != null) {
                            int segmentCount = segmentList.size();
                            offset = 0;
                            // Earlier segments are copied whole; e.g. segments of 200 and 300 plus
                            // 50 current chars give size 550, with the current part landing at
                            // offset 500.
                            for (int index = 0; index < segmentCount; index++) {
                                char[] segment = this.segments.get(index);
                                int length = segment.length;
                                System.arraycopy(segment, 0, combined, offset, length);
                                offset += length;
                            }
                        } else {
                            offset = 0;
                        }
                        System.arraycopy(this.currentSegment, sourceStart, combined, offset, this.currentSegmentSize);
                        result = combined;
                    }
                }
            }
            // Cached so later calls return the same array without copying.
            this.resultArray = result;
            return result;
        }
        return cached;
    }

    public final BigDecimal contentsAsDecimal() {
        char[] array = this.resultArray;
        if (array != null) {
            return new BigDecimal(array);
        }
        int start = this.inputStart;
        if (start >= 0) {
            return new BigDecimal(this.inputBuffer, start, this.inputLength);
        }
        // With no finished segments the current segment alone holds the text, so no merge is
        // needed.
        if (this.segmentsCharCount == 0) {
            return new BigDecimal(this.currentSegment, 0, this.currentSegmentSize);
        }
        return new BigDecimal(contentsAsArray());
    }

    public final String contentsAsString() {
        String str;
        if (this.resultString == null) {
            char[] array = this.resultArray;
            if (array != null) {
                this.resultString = new String(array);
            } else {
                int start = this.inputStart;
                if (start >= 0) {
                    int length = this.inputLength;
                    if (length < 1) {
                        this.resultString = "";
                        return "";
                    }
                    this.resultString = new String(this.inputBuffer, start, length);
                } else {
                    int charCount = this.segmentsCharCount;
                    int segmentSize = this.currentSegmentSize;
                    if (charCount == 0) {
                        if (segmentSize == 0) {
                            str = "";
                        } else {
                            str = new String(this.currentSegment, 0, segmentSize);
                        }
                        this.resultString = str;
                    } else {
                        // Sized to the total so appending never reallocates.
                        StringBuilder sb = new StringBuilder(charCount + segmentSize);
                        ArrayList<char[]> segmentList = this.segments;
                        if (segmentList != null) {
                            int size = segmentList.size();
                            for (int index = 0; index < size; index++) {
                                char[] segment = this.segments.get(index);
                                sb.append(segment, 0, segment.length);
                            }
                        }
                        sb.append(this.currentSegment, 0, this.currentSegmentSize);
                        this.resultString = sb.toString();
                    }
                }
            }
        }
        return this.resultString;
    }

    /**
     * Resets to empty owned mode and returns the current segment for writing from index 0,
     * allocating one only if none exists yet.
     */
    public final char[] emptyAndGetCurrentSegment() {
        this.inputStart = -1;
        this.currentSegmentSize = 0;
        this.inputLength = 0;
        this.inputBuffer = null;
        this.resultString = null;
        this.resultArray = null;
        if (this.hasSegments) {
            resetState();
        }
        char[] segment = this.currentSegment;
        if (segment == null) {
            char[] allocated = allocCharBuffer(0);
            this.currentSegment = allocated;
            return allocated;
        }
        return segment;
    }

    public final void finishCurrentSegment(int minSize) {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        char[] segment = this.currentSegment;
        this.hasSegments = true;
        this.segments.add(segment);
        // Counts the whole array, which matches the text only when the segment is full, as
        // ensureCurrentSegment checks before calling.
        this.segmentsCharCount += segment.length;
        int length = segment.length;
        int half = length >> 1;
        // New size is length plus the larger of half the length and minSize, capped; length 1000
        // gives 1500 with minSize 1 and 1800 with minSize 800.
        if (half >= minSize) {
            minSize = half;
        }
        char[] newSegment = new char[Math.min(262144, minSize + length)];
        this.currentSegmentSize = 0;
        this.currentSegment = newSegment;
    }

    public final char[] expandCurrentSegment() {
        char[] segment = this.currentSegment;
        int length = segment.length;
        // Grows by half up to 262144; at or past the cap it grows by one, e.g. 1000 to 1500,
        // 200000 to 262144, 262144 to 262145. Contents and currentSegmentSize are kept.
        this.currentSegment = new char[length >= 262144 ? length + 1 : Math.min(262144, (length >> 1) + length)];
        System.arraycopy(segment, 0, this.currentSegment, 0, length);
        return this.currentSegment;
    }

    public final char[] allocCharBuffer(int minSize) {
        return this.bufferRecycler.allocCharBuffer(3, minSize);
    }

    public final char[] startNewSegment() {
        if (this.segments == null) {
            this.segments = new ArrayList<>();
        }
        this.hasSegments = true;
        this.segments.add(this.currentSegment);
        int length = this.currentSegment.length;
        this.segmentsCharCount += length;
        // Same growth as finishCurrentSegment without a minimum; the caller writes into the
        // returned array from index 0.
        char[] newSegment = new char[Math.min(length + (length >> 1), 262144)];
        this.currentSegmentSize = 0;
        this.currentSegment = newSegment;
        return newSegment;
    }

    public final char[] ensureCurrentSegment() {
        if (this.inputStart >= 0) {
            // Shared content is copied into owned storage with at least one free slot.
            unshare(1);
        } else {
            char[] segment = this.currentSegment;
            if (segment == null) {
                this.currentSegment = allocCharBuffer(0);
            } else if (this.currentSegmentSize >= segment.length) {
                finishCurrentSegment(1);
            }
        }
        return this.currentSegment;
    }

    public final char[] getTextBuffer() {
        char[] result;
        if (this.inputStart >= 0) {
            // The shared array is returned whole, so callers must apply inputStart and size().
            return this.inputBuffer;
        }
        char[] array = this.resultArray;
        if (array != null) {
            return array;
        }
        String str = this.resultString;
        if (str != null) {
            char[] charArray = str.toCharArray();
            this.resultArray = charArray;
            return charArray;
        } else if (!this.hasSegments) {
            // The current segment may be longer than the text; size() gives the used length.
            result = this.currentSegment;
        } else {
            result = contentsAsArray();
        }
        return result;
    }

    /**
     * Switches to shared mode without copying; caches and finished segments are dropped.
     */
    public final void setCurrentInput(char[] buffer, int start, int length) {
        this.resultString = null;
        this.resultArray = null;
        this.inputBuffer = buffer;
        this.inputStart = start;
        this.inputLength = length;
        if (this.hasSegments) {
            resetState();
        }
    }

    public final int size() {
        int start = this.inputStart;
        if (start >= 0) {
            return this.inputLength;
        }
        char[] array = this.resultArray;
        if (array != null) {
            return array.length;
        }
        String str = this.resultString;
        if (str != null) {
            return str.length();
        }
        // Finished segments plus the used part of the current one.
        return this.segmentsCharCount + this.currentSegmentSize;
    }

    /**
     * Copies the shared slice into an owned current segment, reusing it when it fits; e.g. 10
     * shared chars with needExtra 1 need 11, so an 8-char segment is replaced from the recycler.
     * Afterwards currentSegmentSize is 10 and inputStart is -1.
     */
    public final void unshare(int needExtra) {
        char[] target;
        int length = this.inputLength;
        this.inputLength = 0;
        char[] buffer = this.inputBuffer;
        this.inputBuffer = null;
        int start = this.inputStart;
        this.inputStart = -1;
        int needed = needExtra + length;
        char[] segment = this.currentSegment;
        if (segment != null && needed <= segment.length) {
            target = segment;
        } else {
            this.currentSegment = allocCharBuffer(needed);
            target = this.currentSegment;
        }
        if (length > 0) {
            System.arraycopy(buffer, start, target, 0, length);
        }
        this.segmentsCharCount = 0;
        this.currentSegmentSize = length;
    }

    /**
     * Builds and caches the string, so later reads reuse it.
     */
    @Override
    public final String toString() {
        return contentsAsString();
    }
}
