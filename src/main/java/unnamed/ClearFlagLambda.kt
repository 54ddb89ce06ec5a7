/*
 * Function object that clears the flagged marker in a layout node's state.
 */
package unnamed

object ClearFlagLambda : Function1<LayoutNode, Unit> {
    override operator fun invoke(layoutNode: LayoutNode) {
        val f = layoutNode.state()
        f.flagged = false
    }
}
