/*
 * An intrinsic-size modifier whose size field chooses an indexer lookup. hf5.Min uses getIndexA,
 * and any other value, including null, uses getIndexL. The same choice serves min intrinsic
 * height, min intrinsic width and measureHeight. measureHeight applies it to yz1.h of the
 * constraints, clamps the result at 0 and passes 0, Int.MAX_VALUE and that height twice to
 * ConstraintFactory.create.
 */
package unnamed

internal class df5 : IntrinsicModifierBase() {
    var size: hf5? = null

    var enforced = false

    override fun isEnforced(): Boolean = enforced

    override fun minIntrinsicHeight(density: DensityProvider, indexer: ColumnIndexer, i: Int): Int =
        when (size) {
            hf5.Min -> {
                indexer.getIndexA(i)
            }

            else -> {
                indexer.getIndexL(i)
            }
        }

    override fun minIntrinsicWidth(density: DensityProvider, indexer: ColumnIndexer, i: Int): Int =
        when (size) {
            hf5.Min -> {
                indexer.getIndexA(i)
            }

            else -> {
                indexer.getIndexL(i)
            }
        }


    override fun measureHeight(measurable: kk6, constraints: Long): Long {
        var height = if (size == hf5.Min) {
            measurable.getIndexA(yz1.h(constraints))
        } else {
            measurable.getIndexL(yz1.h(constraints))
        }
        // A negative lookup such as -3 becomes 0 before the constraints are built.
        if (height < 0) {
            height = 0
        }
        if (height < 0) {
            throwIllegalArgument("height must be >= 0")
        }
        return ConstraintFactory.create(0, Int.MAX_VALUE, height, height)
    }

}
