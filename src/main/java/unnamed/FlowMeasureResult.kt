/*
 * Carries a measured width, height and alignment lines; j runs the stored placement block with a
 * value taken from placementScope.
 */
package unnamed

import kotlin.Unit

class FlowMeasureResult(
    override val width: Int,
    override val height: Int,
    val alignmentLines: Map<lc, Int>,
    val placement: Function1<vq7.a, Unit>,
    val placementScope: l50
) :
    qk6 {
    override fun j() {
        this.placement(placementScope.a.j)
    }

    override fun k(): Map<lc, Int> = alignmentLines

    override fun l(): Function1<Any?, Unit>? = null
}
