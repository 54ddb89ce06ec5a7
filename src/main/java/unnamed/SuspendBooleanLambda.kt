/*
 * Remembers the given Transformer2, then returns whatever its transform() produces.
 */
package unnamed

class SuspendBooleanLambda {
    private var action: Transformer2? = null

    suspend operator fun invoke(transformer: Transformer2, value: Boolean): Any? {
        action = transformer

        return transformer.transform()
    }
}
