/*
 * Singleton function that accepts an Item and does nothing with it.
 */
package unnamed

object UnitResultLambda : (Item) -> Unit {
    override fun invoke(item: Item) {
    }
}
