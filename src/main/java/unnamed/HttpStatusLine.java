/*
 * Immutable HTTP status line holding protocol version, status code and optional reason phrase,
 * formatted by toString as version, code and phrase separated by spaces.
 */
package unnamed;

public final class HttpStatusLine implements Cloneable {
    public final HttpProtocolVersion protocolVersion;

    public final int statusCode;

    public final String reasonPhrase;

    public HttpStatusLine(HttpProtocolVersion protocolVersion, int statusCode, String reasonPhrase) {
        // A null version or a negative code is rejected before any field is assigned; zero is
        // accepted.
        if (protocolVersion == null) {
            StringUtils.throwIllegal("Protocol version may not be null.");
            throw null;
        }
        if (statusCode < 0) {
            StringUtils.throwIllegal("Status code may not be negative.");
            throw null;
        }
        this.protocolVersion = protocolVersion;
        this.statusCode = statusCode;
        // The reason phrase may be null, and toString handles that case.
        this.reasonPhrase = reasonPhrase;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // A shallow copy is enough, because every field is final and the clone shares the same
        // version object.
        return super.clone();
    }

    @Override
    public final String toString() {
        TextBuffer buffer = new TextBuffer(64);
        HttpProtocolVersion version = this.protocolVersion;
        version.getClass();
        String str = this.reasonPhrase;
        // Capacity hint for the version, separators and status code, plus the reason phrase
        buffer.ensureCapacity(str != null ? 13 + str.length() : 13);
        LineFormatter.appendProtocolVersion(buffer, version);
        buffer.appendChar(' ');
        buffer.append(Integer.toString(this.statusCode));
        buffer.appendChar(' ');
        // With a null phrase the text still ends in the space after the code, for example a code
        // of 204 followed by a trailing space.
        if (str != null) {
            buffer.append(str);
        }
        return buffer.toString();
    }
}
