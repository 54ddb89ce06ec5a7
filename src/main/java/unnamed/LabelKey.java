/*
 * Map key made of an integer code and text, with the text compared by its characters and not by
 * its CharSequence type.
 */
package unnamed;

import java.util.Objects;

public final class LabelKey {
    public final int code;
    public final CharSequence text;

    public LabelKey(int code, CharSequence text) {
        this.code = code;
        this.text = text;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof LabelKey)) {
            return false;
        }
        LabelKey key = (LabelKey) obj;
        // Example: code 5 with a StringBuilder holding "OK" equals code 5 with the String "OK"; a
        // null text equals only another null text.
        return code == key.code && Objects.equals(
                text != null ? text.toString() : null,
                key.text != null ? key.text.toString() : null
        );
    }

    @Override
    public final int hashCode() {
        // Hashing the same string form keeps equal keys in the same bucket, as equals requires.
        return Objects.hash(this.code, this.text != null ? this.text.toString() : null);
    }

}
