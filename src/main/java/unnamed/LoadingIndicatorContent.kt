/*
 * Fills the available space and centres one of two things: a circular progress indicator while
 * loading, or the given indicator icon otherwise. Both use the same colour and the same square
 * size, so switching between them keeps the footprint.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class LoadingIndicatorContent(
    private val color: Color,
    private val content: IndicatorContent
) {

	@Composable
	operator fun invoke(isLoading: Boolean) {
		// The side is twice the sum of diameter and stroke width. For example, a diameter of 20
		// and a stroke of 4 give (20 + 4) * 2 = 48 dp.
		val size = (loadingIndicatorDiameter + loadingIndicatorStrokeWidth).times(2)
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
			if (isLoading) {
				CircularProgressIndicator(
					modifier = Modifier.size(size.dp),
					strokeWidth = loadingIndicatorStrokeWidth.dp,
					color = color,
				)
			} else {
				IndicatorContentIcon(content, color, Modifier.size(size.dp))
			}
		}
	}
}
