/*
 * Holds the measured sizes and measurables of a flow layout's start and end overflow items, with
 * behaviour picked by the ordinal of type. updateMeasurables fills the start and end fields from
 * the incoming constraints, and selectCollapseSize then returns one of the stored sizes. Equality,
 * hashing and toString depend only on type.
 */
package unnamed

class FlowLayoutOverflowState(val type: h54.a) {
    var startMeasurable: kk6? = null
    var startPlaceable: vq7? = null

    var endMeasurable: kk6? = null
    var endPlaceable: vq7? = null

    var startItemSize: uc5? = null
    var endItemSize: uc5? = null

    fun selectCollapseSize(
        linesCount: Int,
        itemsCount: Int,
        currentItemIsShown: Boolean
    ): uc5? =
        when (type.ordinal) {
            // Ordinals 0 and 1 return no size at all.
            0, 1 -> null
            2 -> {
                if (currentItemIsShown) startItemSize else null
            }
            3 -> {
                // Ordinal 3 prefers the start size while the current item is shown; otherwise it
                // returns the end size when both counts pass, e.g. linesCount 2 and itemsCount 5
                // give 3 >= 0 and 5 >= 0, so endItemSize.
                if (currentItemIsShown) {
                    startItemSize
                } else if (linesCount + 1 >= 0 && itemsCount >= 0) {
                    endItemSize
                } else null
            }
            else -> {
                Assertions.noWhenBranchMatched()
                null
            }
        }

    fun updateMeasurables(
        overflowStart: ef5?,
        overflowEnd: ef5?,
        constraints: Long,
    ) {
        // Constraints are oriented for the horizontal axis before the main-axis maximum is read
        // from them.
        val orientedConstraints = ub7.a(
            constraints,
            qq5.Horizontal
        )
        val mainAxisMax = yz1.g(orientedConstraints)
        if (overflowStart != null) {
            val itemSize = overflowStart.F(mainAxisMax)
            val itemCrossSize = overflowStart.A(itemSize)
            // The size is measured in two steps: the main size at mainAxisMax, then the cross size
            // for that main size, and both are packed into one uc5.
            startItemSize = uc5(uc5.a(itemSize, itemCrossSize))
            // startMeasurable becomes null when overflowStart is not a kk6, and any placeable from
            // an earlier pass is dropped.
            startMeasurable = (overflowStart as? kk6)
            startPlaceable = null
        }
        if (overflowEnd != null) {
            val itemSize = overflowEnd.F(mainAxisMax)
            val itemCrossSize =
                overflowEnd.A(itemSize)
            endItemSize = uc5(uc5.a(itemSize, itemCrossSize))
            endMeasurable = (overflowEnd as? kk6)
            endPlaceable = null
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is FlowLayoutOverflowState) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        // The two fixed zero terms correspond to the zero values that toString prints.
        result = 31 * result + 0
        result = 31 * result + 0
        return result
    }

    override fun toString(): String {
        return "FlowLayoutOverflowState" +
            "(type=$type, minLinesToShowCollapse=0, minCrossAxisSizeToShowCollapse=0)"
    }
}
