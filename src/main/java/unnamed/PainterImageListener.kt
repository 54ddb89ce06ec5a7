/*
 * Image target that reacts only to start, moving the painter into Loading with the placeholder
 * converted to a painter. Success and error do nothing.
 */
package unnamed

import android.graphics.drawable.Drawable
import coil.compose.AsyncImagePainter

class PainterImageListener(private val painter: AsyncImagePainter) : Target {

	override fun onError(error: Drawable?) = Unit
	override fun onSuccess(result: Drawable?) = Unit

	override fun onStart(placeholder: Drawable?) {
		painter.updateState(AsyncImagePainter.State.Loading(placeholder?.toPainter()))
	}
}
