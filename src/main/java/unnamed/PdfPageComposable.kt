/*
 * Draws one page of a PDF in Compose. Each page index has its own remembered bitmap state, filled
 * by a render effect that restarts when the index changes. Until the bitmap is there, a
 * fixed-width box with a progress spinner holds the page's place. After that, the bitmap is shown
 * in a full-width box whose height comes from the bitmap height, the shared scale and the density.
 * scale and alpha are state shared with the caller, so changing them recomposes every page that
 * reads them.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

class PdfPageComposable(
    private val context: Context,
    private val renderer: PdfRenderer,
    private val pageWidth: Float,
    private val density: Density2,
    private val scale: MutableState<Float>,
    private val alpha: MutableState<Float>
) {
    @Composable
    operator fun invoke(scope: ComposeScope, index: Int) {

        // remember keeps the bitmap across recompositions of this call site; it starts null, which
        // selects the placeholder.
        val bitmapState = remember { mutableStateOf<Bitmap?>(null) }
        
        // Keyed on index: a new index cancels the running render and starts another. The render is
        // handed bitmapState, and the page appears only once a non-null bitmap is stored there.
        LaunchedEffect(index) {
            PdfPageRenderLambda(context, index, renderer, bitmapState).invoke(this)
        }

        val bitmap = bitmapState.value

        // aspectRatio(0.707f) makes the height width / 0.707; with pageWidth 300 the placeholder
        // is about 424dp tall.
        if (bitmap == null) {
            // Placeholder with an A4-like aspect ratio while the page is rendered.
            Box(
                modifier = Modifier
                    .width(pageWidth.dp)
                    .aspectRatio(0.707f),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .padding(16.dp)
                        .fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    CircularProgressIndicator()
                }
            }
        } else {
            // The bitmap height goes through density.toDp, is multiplied by the scale and halved.
            // If toDp gives 800 and scale is 1.5, the box is 800 × 1.5 / 2 = 600dp tall.
            val pageSpacing = density.toDp(bitmap.height) * scale.value / 2f
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(pageSpacing.dp)
                    .testTag("PdfViewPage_$index")
            ) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .graphicsLayer(translationX = alpha.value)
                )
            }
        }
    }
}
