/*
 * One segment in a chain of nested contexts. Each segment records its type, its parent and a
 * current index, plus a pending field name for type 2. The caller uses the status code from
 * advance to decide what goes before each value. toString shows type 2 as {"name"} or {?}, type 1
 * as [index], and any other type as /.
 */
package unnamed;

public final class JsonPathSegment extends JsonContextBase {
    public String _fieldName;
    public final JsonPathSegment _parent;
    public JsonPathSegment _child = null;

    public JsonPathSegment(int type, JsonPathSegment parent) {
        this._type = type;
        this._parent = parent;
        // Index starts at -1, so the first advance brings it to 0 and reports the first-value
        // case.
        this._index = -1;
    }

    // Moves to the next value and returns the separator status to write before it.
    public final int advance() {
        int type = this._type;
        // For type 2 a missing field name returns 5 and changes nothing; otherwise the name is
        // cleared, the index grows and 2 is returned.
        if (type == 2) {
            if (this._fieldName == null) {
                return 5;
            }
            this._fieldName = null;
            this._index++;
            return 2;
        }
        int index = this._index;
        // Type 1 returns 0 on the first value and 1 on each later one; for example three calls
        // return 0, 1, 1.
        if (type == 1) {
            this._index = index + 1;
            return index >= 0 ? 1 : 0;
        }
        // Any other type returns 0 on the first value and 3 afterwards.
        this._index = index + 1;
        return this._index != 0 ? 3 : 0;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(64);
        int type = this._type;
        if (type == 2) {
            sb.append('{');
            if (this._fieldName != null) {
                sb.append('\"');
                sb.append(this._fieldName);
                sb.append('\"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        } else if (type == 1) {
            sb.append('[');
            int index = this._index;
            // Before the first value the index is -1, but it prints as [0].
            if (index < 0) {
                index = 0;
            }
            sb.append(index);
            sb.append(']');
        } else {
            sb.append("/");
        }
        return sb.toString();
    }
}
