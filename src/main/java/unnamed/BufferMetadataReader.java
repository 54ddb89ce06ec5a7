/*
 * Finds an embedded metadata record in a memory-mapped, big-endian table directory and returns a
 * MetadataBlock that points at it. It first scans the directory for a 'meta' table, then scans
 * that table's entries for an 'Emji' or 'emji' entry, and then switches to little-endian to
 * resolve the record's root and vtable offsets. If any step fails, it reports "Cannot read
 * metadata." and returns null. All reads go through a duplicate, so the caller's buffer position
 * stays unchanged, and the returned block keeps that duplicate.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.MappedByteBuffer;

public final class BufferMetadataReader {
    public static MetadataBlock parse(MappedByteBuffer buffer) {
        ByteBuffer data = buffer.duplicate();
        data.order(ByteOrder.BIG_ENDIAN);
        ((Buffer) data).position(data.position() + 4);
        // Masking with 0xffff reads the count as unsigned, from 0 to 65535.
        int tableCount = data.getShort() & 0xffff;
        if (tableCount <= 100) {
            ((Buffer) data).position(data.position() + 6);
            int entryIndex = 0;
            int tableIndex = 0;
            long tableOffset;
            // Each record is 16 bytes: tag, 4 skipped bytes, offset, then 4 more skipped bytes. If
            // no record carries the 'meta' tag, tableOffset stays -1 as the not-found marker.
            while (true) {
                if (tableIndex >= tableCount) {
                    tableOffset = -1L;
                    break;
                }
                int tag = data.getInt();
                ((Buffer) data).position(data.position() + 4);
                // Masking to an unsigned 32-bit value keeps every real offset at 0 or above, so it
                // never equals the -1 marker.
                tableOffset = data.getInt() & 0xffffffffL;
                ((Buffer) data).position(data.position() + 4);
                // tag 'meta'
                if (1835365473 == tag) {
                    break;
                }
                tableIndex++;
            }
            if (tableOffset != -1L) {
                // Turns the absolute offset into a relative skip. For example, tableOffset 300
                // with position 60 gives a skip of 240, which lands at 300.
                int skip = (int) (tableOffset - data.position());
                ((Buffer) data).position(data.position() + skip);
                ((Buffer) data).position(data.position() + 12);
                long entryCount = data.getInt() & 0xffffffffL;
                // Each entry is 12 bytes: tag, an offset relative to the start of the 'meta'
                // table, and an int that is read and discarded.
                while (entryIndex < entryCount) {
                    int entryTag = data.getInt();
                    long dataOffset = data.getInt() & 0xffffffffL;
                    data.getInt();
                    // tags 'Emji' and 'emji'
                    if (1164798569 != entryTag && 1701669481 != entryTag) {
                        entryIndex++;
                        continue;
                    }
                    ((Buffer) data).position((int) (dataOffset + tableOffset));
                    MetadataBlock block = new MetadataBlock();
                    data.order(ByteOrder.LITTLE_ENDIAN);
                    // The absolute getInt leaves the position unmoved. The root lies at this
                    // position plus the stored value, so an entry at 1000 holding 12 gives 1012.
                    int rootOffset = data.getInt(data.position());
                    int position = data.position() + rootOffset;
                    block.buffer = data;
                    block.bufferPosition = position;
                    // The int stored at the root is subtracted from the root position. For
                    // example, a root of 1012 holding 8 gives a vtableStart of 1004, and the short
                    // read there becomes vtableSize.
                    int vtableStart = block.vtableStart = position - data.getInt(position);
                    block.vtableSize = block.buffer.getShort(vtableStart);
                    return block;
                }
            }
            // Reached when there is no 'meta' table, or when none of its entries has a matching
            // tag.
            ErrorReporter.report("Cannot read metadata.");
            return null;
        }
        ErrorReporter.report("Cannot read metadata.");
        return null;
    }
}
