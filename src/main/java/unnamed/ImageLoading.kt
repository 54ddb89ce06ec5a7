/*
 * Extends ImageView to enqueue a request on the context's image loader that loads the given item
 * into this view, with no transformations and new error and success callbacks for each call.
 */
package unnamed

import android.widget.ImageView

fun ImageView.loadImage(item: Any?) {
    val onError = ImageErrorCallback()
    val onSuccess = ImageSuccessCallback()

    context.imageLoader.enqueue(
        ImageLoadRequest.Builder(context).apply {
            data(item)
            target(ImageViewTarget(this@loadImage))
            clearLifecycleAndSize()
            transformations(emptyList())
            listener(
                onError = onError,
                onSuccess = onSuccess,
            )
        }.build(),
    )
}
