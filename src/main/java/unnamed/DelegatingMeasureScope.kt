package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

// Measure scope that forwards density and look-ahead queries to another scope
// while reporting its own layout direction.
internal class DelegatingMeasureScope(
    private val density: IntrinsicMeasureScope,
    override val layoutDirection: LayoutDirection
) : IntrinsicMeasureScope by density, MeasureScope {

    override fun layout(
        width: Int,
        height: Int,
        alignmentLines: Map<AlignmentLine, Int>,
        placementBlock: Placeable.PlacementScope.() -> Unit
    ): MeasureResult {
        // Negative sizes are clamped to zero first, so only the upper bound is checked below; -5
        // becomes 0.
        val safeW = if (width < 0) 0 else width
        val safeH = if (height < 0) 0 else height
        // Masking with 0xFFFFFF.inv() leaves a nonzero value exactly when a dimension exceeds
        // 16777215 (24 bits), e.g. 16777216 fails, 16777215 passes.
        if (safeW and 0xFFFFFF.inv() != 0 || safeH and 0xFFFFFF.inv() != 0) {
            // Called only after clamping, so the message reports the clamped sizes.
            Preconditions2.fail(
                "Size($safeW x $safeH) is out of range. Each dimension must be between 0 and 16777215."
            )
        }
        // The placement block is not run; only the size and alignment lines are reported.
        return FixedSizeLayoutResult(alignmentLines, safeW, safeH)
    }
}
