/*
 * Visitor that appends each visited string to the shared buffer, followed by (char) 30 unless the
 * appender was built with isLast set.
 */
package unnamed;

public final class StringAppender implements ItemWalker.Visitor {
    public final StringBuilder buffer;
    public final boolean isLast;

    public StringAppender(StringBuilder buffer, boolean isLast) {
        this.buffer = buffer;
        this.isLast = isLast;
    }

    @Override
    public final void call(Object obj) {
        String str = (String) obj;
        StringBuilder append = buffer.append(str);
        // With isLast false, visiting "a" appends "a" and then the separator character.
        if (!isLast) {
            append.append((char) 30);
        }
    }
}
