/*
 * Immutable, serializable position in a JSON source: the source object, character offset, line and
 * column, with the byte offset set to -1 by the only constructor. equals compares all five fields,
 * hashCode mixes them with XOR and addition, and toString prints only source, line and column.
 */
package unnamed;

import java.io.Serializable;

public final class JsonLocation implements Serializable {
    public final Object source;
    public final long byteOffset;
    public final long charOffset;
    public final int line;
    public final int column;

    public JsonLocation(Object source, long charOffset, int line, int column) {
        this.source = source;
        // Byte offset is not known here
        this.byteOffset = -1L;
        this.charOffset = charOffset;
        this.line = line;
        this.column = column;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof JsonLocation)) {
            return false;
        }
        JsonLocation jsonLocation = (JsonLocation) obj;
        Object ownSource = this.source;
        // A null source equals only another null source; otherwise the source's own equals
        // decides.
        if (ownSource == null) {
            if (jsonLocation.source != null) {
                return false;
            }
        } else if (!ownSource.equals(jsonLocation.source)) {
            return false;
        }
        if (this.line != jsonLocation.line || this.column != jsonLocation.column || this.charOffset != jsonLocation.charOffset || this.byteOffset != jsonLocation.byteOffset) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hash;
        Object obj = this.source;
        if (obj == null) {
            // A null source hashes as 1, not 0.
            hash = 1;
        } else {
            hash = obj.hashCode();
        }
        int mixed = this.line ^ hash;
        return ((mixed + this.column) ^ ((int) this.charOffset)) + ((int) this.byteOffset);
    }

    @Override
    public final String toString() {
        // Offsets are left out of the text, so positions that differ only in offset print the
        // same.
        StringBuilder builder = new StringBuilder(80);
        builder.append("[Source: ");
        Object obj = this.source;
        if (obj == null) {
            builder.append("UNKNOWN");
        } else {
            builder.append(obj.toString());
        }
        builder.append("; line: ");
        builder.append(this.line);
        builder.append(", column: ");
        return BackEventFormatter.appendAndBuild(builder, this.column, ']');
    }
}
