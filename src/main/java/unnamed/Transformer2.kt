/*
 * A transformer that can close resources and maps a TransformerInput to an untyped result.
 */
package unnamed

interface Transformer2<T> : ResourceCloser
{
    fun transform(input: TransformerInput): Any?
}
