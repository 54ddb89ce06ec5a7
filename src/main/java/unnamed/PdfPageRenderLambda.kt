/*
 * Renders one page by handing a PdfPageRenderer for the context, renderer and page to d11.f. It
 * then stores the result, which may be null, in bitmapState.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer

class PdfPageRenderLambda(private val context: Context, private val page: Int, private val renderer: PdfRenderer, private val bitmapState: qu6<Bitmap?>) : suspend (a82) -> Unit {

    override suspend fun invoke(scope: a82) {
        val state = bitmapState
        val bitmap = d11.f(x33.a, PdfPageRenderer(context, renderer, page))

        state.value = bitmap as Bitmap?
    }
}
