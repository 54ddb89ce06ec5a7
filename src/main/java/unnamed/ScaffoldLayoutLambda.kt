/*
 * Measures a scaffold's slots in a fixed order: top bar, snackbar, floating action button, bottom
 * bar, then main content, each in its own subcompose slot. Later slots depend on earlier ones: the
 * FAB's position feeds the bottom bar and the snackbar offset, and the top bar height limits the
 * content height. The padding is stored in scaffoldState before the content is composed, and all
 * placeables and offsets go to ScaffoldMeasureResult inside a layout of the full maximum size.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.material.ScaffoldState

class ScaffoldLayoutLambda(
    @JvmField val topBarContent: @Composable () -> Unit,
    @JvmField val snackbarContent: @Composable () -> Unit,
    @JvmField val fabContent: @Composable () -> Unit,
    @JvmField val fabPosition: Int,
    @JvmField val contentPadding: ScaffoldInsets,
    @JvmField val scaffoldState: ScaffoldState,
    @JvmField val bottomBarContent: @Composable () -> Unit,
    @JvmField val mainContent: @Composable () -> Unit
) : Lambda<MeasureResult>(2), Function2<MeasureScope, Constraints, MeasureResult> {
    override operator fun invoke(scope: MeasureScope, constraints: Constraints): MeasureResult {
        // poo is the full maximum height and bar the full maximum width; the layout reports
        // exactly this size.
        val poo = constraints.maxHeight
        val bar = constraints.maxWidth
        // Zeroing the minimums lets each slot be smaller than the scaffold instead of being forced
        // to fill it.
        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Measure top bar first
        val topBarPlaceables = scope.subcompose(ScaffoldSlot.TopBar, topBarContent)
            .map { it.measure(looseConstraints) }
        // Only the tallest top bar placeable counts; with none, spacer is 0 and the content gets
        // the whole height.
        val topBar = topBarPlaceables.maxByOrNull { it.height }
        val spacer = topBar?.height ?: 0

        // Measure snackbar
        val snackbarConstraints = ConstraintsFactory.offset(
            -contentPadding.getLeft(scope, scope.layoutDirection) - contentPadding.getRight(scope, scope.layoutDirection),
            -contentPadding.getBottom(scope),
            looseConstraints
        )
        val snackbarPlaceables = scope.subcompose(ScaffoldSlot.Snackbar, snackbarContent)
            .map { it.measure(snackbarConstraints) }
        val snackbar = snackbarPlaceables.maxByOrNull { it.height }
        val snackbarHeight = snackbar?.height ?: 0

        // Measure FAB
        val fabConstraints = ConstraintsFactory.offset(
            -contentPadding.getLeft(scope, scope.layoutDirection) - contentPadding.getRight(scope, scope.layoutDirection),
            -contentPadding.getBottom(scope),
            looseConstraints
        )
        val fabPlaceables = scope.subcompose(ScaffoldSlot.Fab, fabContent)
            .map { it.measure(fabConstraints) }

        // Compute FAB position adjustments
        val fabSnackbar = if (fabPlaceables.isNotEmpty()) {
            val maxFabWidth = fabPlaceables.maxByOrNull { it.width }?.width ?: 0
            val maxFabHeight = fabPlaceables.maxByOrNull { it.height }?.height ?: 0
            if (maxFabWidth == 0 || maxFabHeight == 0) null else {
                // 0 is the start edge and 2 the end edge, mirrored for right-to-left; any other
                // value centers. With bar 1080, a 168 px FAB and padding of 44 px, the end edge in
                // Ltr gives 1080 - 44 - 168 = 868 and centering gives 456.
                val fabLeft = when (fabPosition) {
                    0 -> if (scope.layoutDirection == LayoutDirection.Ltr) scope.roundToPx(InputFieldKt.DefaultPadding)
                    else bar - scope.roundToPx(InputFieldKt.DefaultPadding) - maxFabWidth
                    2 -> if (scope.layoutDirection == LayoutDirection.Ltr) bar - scope.roundToPx(InputFieldKt.DefaultPadding) - maxFabWidth
                    else scope.roundToPx(InputFieldKt.DefaultPadding)
                    else -> (bar - maxFabWidth) / 2 // Center
                }
                SnackbarPlacement(fabLeft, maxFabHeight)
            }
        } else null

        // Measure bottom bar
        val bottomBarPlaceables = scope.subcompose(
            ScaffoldSlot.BottomBar,
            BottomBarSlotContent(fabSnackbar, bottomBarContent)
        ).map { it.measure(looseConstraints) }
        val bottomBar = bottomBarPlaceables.maxByOrNull { it.height }
        val bottomHeight = bottomBar?.height

        // Without a bottom bar, the FAB sits DefaultPadding above the bottom inset; with one, it
        // sits DefaultPadding above the bar. For a 168 px FAB, 44 px padding and a 200 px bar,
        // this gives 44 + 168 + 200 = 412, and a 150 px snackbar above it then gets 562.
        val fabOffsetFromBottom = fabSnackbar?.let { fab ->
            val fabBottomMargin = if (bottomHeight == null) scope.roundToPx(InputFieldKt.DefaultPadding) else bottomHeight
            val snackbarBottomMargin = if (bottomHeight == null) contentPadding.getBottom(scope) else scope.roundToPx(InputFieldKt.DefaultPadding)
            snackbarBottomMargin + fab.height + fabBottomMargin
        }

        // The snackbar sits above the FAB, else above the bottom bar, else above the bottom inset
        val snackbarOffsetFromBottom = if (snackbarHeight != 0) {
            snackbarHeight + (fabOffsetFromBottom ?: bottomHeight ?: contentPadding.getBottom(scope))
        } else 0

        // Calculate padding values
        val insets = InsetsPadding(contentPadding, scope)
        // The top inset applies only when no top bar was composed; the bottom uses the bar height
        // in dp when a bar exists, otherwise the inset.
        val topPadding = if (topBarPlaceables.isEmpty()) insets.calculateTopPadding() else 0.0f
        val bottomPadding = if (bottomBarPlaceables.isNotEmpty() && bottomHeight != null) {
            scope.toDp(bottomHeight)
        } else insets.calculateBottomPadding()
        val startPadding = insets.calculateStartPadding(scope.layoutDirection)
        val endPadding = insets.calculateEndPadding(scope.layoutDirection)

        // Update scaffold state metrics
        val metrics = ScaffoldMetrics(startPadding, topPadding, endPadding, bottomPadding)
        // Written before the main content is subcomposed and scaffoldState is passed into that
        // slot, so this pass's padding is already stored.
        scaffoldState.paddingState.value = metrics

        // Measure main content
        val mainHeight = poo - spacer
        val mainPlaceables = scope.subcompose(
            ScaffoldSlot.MainContent,
            MainContentSlotContent(mainContent, scaffoldState)
        ).map { it.measure(looseConstraints.copy(maxHeight = mainHeight)) }

        return scope.layout(
            bar, poo,
            ScaffoldMeasureResult(
                mainPlaceables,
                topBarPlaceables,
                snackbarPlaceables,
                bottomBarPlaceables,
                fabPlaceables,
                spacer,
                poo,
                snackbarOffsetFromBottom,
                bottomHeight,
                fabSnackbar,
                fabOffsetFromBottom
            )
        )
    }
}
