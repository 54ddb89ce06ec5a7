/*
 * Renders one page of an open PdfRenderer into a new bitmap twice the screen width, on a white
 * background. The height is scaled to keep the page's aspect ratio. Any exception is printed and
 * gives null.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.pdf.PdfRenderer

class PdfPageRenderer(
    val context: Context,
    val renderer: PdfRenderer,
    val pageIndex: Int
) {

    fun render(): Bitmap? {
        return try {
            val targetWidth = context.resources.displayMetrics.widthPixels * 2f
            // use closes the page afterwards, even on failure, so the renderer can open another
            // page.
            renderer.openPage(pageIndex).use { page ->
                val ratio = page.height.toFloat() / page.width
                // For example, a 1080-pixel screen gives a width of 2160, and a 612x792 page gives
                // a ratio of about 1.294 and a height of 2795.
                val height = (targetWidth * ratio).toInt()

                Bitmap.createBitmap(
                    targetWidth.toInt(),
                    height,
                    Bitmap.Config.ARGB_8888
                ).apply {
                    // The white fill comes first, so areas the page leaves unpainted are not
                    // transparent.
                    Canvas(this).drawColor(Color.WHITE)
                    page.render(
                        this,
                        null,
                        null,
                        PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
