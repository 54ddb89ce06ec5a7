/*
 * Wraps a composable content lambda as a ContentLambda: invoke centers a StatusIndicator and a
 * full-width Surface with 12.dp rounded corners in one Box, and hands content and status to
 * ContentBoxLambda.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class ContentBoxComposable(
    private val content: @Composable () -> Unit,
    private val status: ResultStatus
) : ContentLambda {

    @Composable
    override fun invoke() {
        Box(contentAlignment = Alignment.Center) {
            // Emitted before the Surface, so the Box draws it underneath.
            StatusIndicator(null, 0, null)
            Surface(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp)
            ) {
                ContentBoxLambda(content = content, statusIndicator = status)
            }
        }
    }
}
