package unnamed

import androidx.compose.ui.graphics.painter.BitmapPainter

object BitmapPainters {
	@JvmStatic
	fun createPainter(image: PrimaryDictionary, quality: Int): BitmapPainter {
		val bitmap = image.bitmap
		// Packs width into the high 32 bits and height into the low 32; a 100x50 image gives 100
		// shl 32 or 50.
		val intSize = (bitmap.width.toLong() shl 32) or (bitmap.height.toLong() and 4294967295L)
		val composer = BitmapPainter(image, intSize)
		// Sets the painter's c property to the quality passed in.
		composer.c = quality
		return composer
	}
}
