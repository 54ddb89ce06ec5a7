/*
 * Gives every item a span of one, whatever its index.
 */
package unnamed

object DefaultKeyLambda : (SpanScope, Int) -> ItemSpan {
    override operator fun invoke(scope: SpanScope, index: Int): ItemSpan = ItemSpan(1L)
}
