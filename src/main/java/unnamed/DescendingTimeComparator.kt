/*
 * Orders layout nodes by time, newest first, and breaks ties by comparing hash codes.
 */
package unnamed

internal object DescendingTimeComparator: Comparator<LayoutNode> {
    override fun compare(layoutNode: LayoutNode, layoutNode2: LayoutNode) =
        layoutNode2.time.compareTo(layoutNode.time).let {
            if (it != 0) it else layoutNode.hashCode().compareTo(layoutNode2.hashCode())
        }

}
