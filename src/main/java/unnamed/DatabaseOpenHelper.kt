/*
 * Exposes one accessor that returns a SupportDatabase2 from any implementation.
 */
package unnamed

interface DatabaseOpenHelper {
    fun getScope(): SupportDatabase2
}
