/*
 * Closeable base whose subclasses supply metadata and buffer snapshots, options and a decoder
 * source.
 */
package unnamed

import java.io.Closeable

abstract class BitmapSourceBase : Closeable {
    abstract fun getMetadata(): Snapshot;

    abstract fun getOptions(): Options;

    abstract fun getBuffer(): Snapshot;

    abstract fun getDecoder(): BufferedSource;

    abstract class Options
}
