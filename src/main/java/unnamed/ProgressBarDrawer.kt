package unnamed

import androidx.compose.ui.geometry.Offset

private class ProgressBarDrawer(private val progressState: MutableState2) : (Refreshable) -> Unit {
    override fun invoke(scope: Refreshable) {
        // Refreshes before reading size so the bar uses the current dimensions.
        scope.refresh()
        val h = scope.toPx(this.progressState.value.width)
        // Offset from height by half the stroke: with height 300 and stroke 8 px, e is 296.
        val e = scope.size().height - h / 2f
        // The stroke thickness is h, the width converted to pixels.
        scope.drawBar(this.progressState.value.brush, Offset(0f, e), Offset(scope.size().width, e), h)
    }
}
