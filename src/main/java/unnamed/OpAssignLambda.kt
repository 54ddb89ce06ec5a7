/*
 * Sets the coordinates of the owner's current node to the argument, and does nothing when there is
 * no node.
 */
package unnamed

class OpAssignLambda(
    private val owner: BonusCard,
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(p1: LayoutCoordinates) {
        owner.currentNode()?.let { it.coordinates = p1 }
    }
}
