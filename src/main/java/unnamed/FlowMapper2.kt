/*
 * Turns a flow of layout constraints into a flow of image sizes. collect subscribes to upstream
 * through CollectorWrapper, which converts each value before passing it downstream. A bounded side
 * becomes its maximum in pixels, and an unbounded side becomes Undefined. When isZero is true,
 * nothing is emitted.
 */
package unnamed

/**
 * Maps the upstream layout constraints to image sizes; zero constraints are skipped.
 */
class FlowMapper2(upstream: MutableStateFlow<LayoutConstraints>) : DataFlow<ImageSize> {
    val upstream: DataFlow<LayoutConstraints> = upstream

    override suspend fun collect(collector: FlowCollector<ImageSize>) {
        upstream.collect(CollectorWrapper(collector))
    }

    class CollectorWrapper<T>(private val collector: FlowCollector<ImageSize>) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast expects upstream to carry only LayoutConstraints, and any other value
            // throws ClassCastException.
            val constraints = value as LayoutConstraints
            var size: ImageSize? = null
            if (!constraints.isZero) {
                val width: ImageDimension = if (constraints.hasBoundedWidth) {
                    ImageDimension.Pixels(constraints.maxWidth)
                } else {
                    ImageDimension.Undefined
                }
                val height: ImageDimension = if (constraints.hasBoundedHeight) {
                    ImageDimension.Pixels(constraints.maxHeight)
                } else {
                    ImageDimension.Undefined
                }
                // For example, a bounded width of 200 with an unbounded height gives
                // ImageSize(Pixels(200), Undefined).
                size = ImageSize(width, height)
            }
            if (size != null) {
                collector.emit(size)
            }
        }
    }
}
