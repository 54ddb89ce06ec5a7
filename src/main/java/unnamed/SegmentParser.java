/*
 * Splits the byte array into length-prefixed segments and appends them to the list, starting at
 * start and going until end is passed or a segment cannot be read.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentParser {
    public byte[] data;

    // Each segment is a length byte, a type byte, then the rest of its length in data bytes.
    public final void parseSegments(ArrayList arrayList, int start, int end) {
        Segment segment;
        do {
            byte[] data = this.data;
            // Needs at least the length byte and the type byte.
            if (data.length - start >= 2) {
                byte b = data[start];
                // Bytes are signed, so a length of 0 or any value from 128 up reads as
                // non-positive and stops parsing.
                if (b > 0) {
                    byte b2 = data[start + 1];
                    int i2 = start + 2;
                    // At least one byte must follow the type byte.
                    if (i2 < data.length) {
                        segment = new Segment();
                        // The length counts the type byte plus the data, so end is the last data
                        // byte, clamped to the last array index. For example, bytes {3, 9, a, b}
                        // at start 0 give type 9, dataStart 2 and end 3.
                        segment.end = start + b;
                        if (segment.end >= data.length) {
                            segment.end = data.length - 1;
                        }
                        segment.type = b2;
                        segment.length = b;
                        segment.dataStart = i2;
                    } else {
                        segment = null;
                    }
                } else {
                    segment = null;
                }
            } else {
                segment = null;
            }
            if (segment != null) {
                // The next segment begins after the length byte and length more bytes: start 4 in
                // the example above.
                start = start + segment.length + 1;
                arrayList.add(segment);
            }
        } while (segment != null && start < end);
    }
}
