/*
 * Interface for objects that expose one vi value as source.
 */
package unnamed

interface SourceProvider {

    val source: vi
}
