/*
 * Supplies one integer count to callers on request through getCount.
 */
package unnamed

interface CountProvider {
    fun getCount(): Int
}
