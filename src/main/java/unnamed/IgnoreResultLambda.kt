package unnamed

import androidx.compose.ui.text.TextLayoutResult

/** An empty lambda which ignores the argument. */
object IgnoreResultLambda : (TextLayoutResult) -> Unit {
    /**
     * Serves as a no-op text layout callback.
     */
    override fun invoke(p1: TextLayoutResult) {}
}
