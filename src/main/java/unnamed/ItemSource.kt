/*
 * An interface whose getItem returns an ItemState holding any value.
 */
package unnamed

interface ItemSource {
    fun getItem(): ItemState<Any?>
}
