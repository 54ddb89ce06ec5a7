/*
 * Supplies a LayoutSource through its single getResourceId method.
 */
package unnamed

interface LayoutResourceProvider {
    fun getResourceId(): LayoutSource
}
