/*
 * Immutable attachment descriptor with two constructors. One wraps a view hierarchy under the
 * fixed file name view-hierarchy.json and type application/json. The other wraps raw bytes with a
 * caller-given file name and content type.
 */
package unnamed;

import io.sentry.protocol.ViewHierarchy;

public final class SentryAttachment {
    /**
     * Each constructor sets exactly one of bytes and viewHierarchy and leaves the other null.
     */
    public final byte[] bytes;

    public final ViewHierarchy viewHierarchy;
    public final String filename;
    public final String contentType;
    public final String attachmentType;

    public SentryAttachment(ViewHierarchy viewHierarchy) {
        this.bytes = null;
        this.viewHierarchy = viewHierarchy;
        this.filename = "view-hierarchy.json";
        this.contentType = "application/json";
        this.attachmentType = "event.view_hierarchy";
    }

    public SentryAttachment(byte[] bytes, String filename, String contentType) {
        this.bytes = bytes;
        this.viewHierarchy = null;
        this.filename = filename;
        this.contentType = contentType;
        this.attachmentType = "event.attachment";
    }
}
