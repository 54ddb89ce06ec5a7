/*
 * Marker interface for closeable handles, adding nothing to AutoCloseable.
 */
package unnamed;

public interface ResourceHandle extends AutoCloseable {
}
