/*
 * Builds a BitmapPainter that spans the image's whole bitmap from offset zero, then assigns
 * quality to the painter's c field before returning it.
 */
package unnamed

import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

object BitmapPainters {
	@JvmStatic
	fun createPainter(image: PrimaryDictionary, quality: Int): BitmapPainter {
		val bitmap = image.bitmap
		val intSize = IntSize(bitmap.width, bitmap.height)
		val composer = BitmapPainter(image, IntOffset.Zero, intSize)
		composer.c = quality
		return composer
	}
}
