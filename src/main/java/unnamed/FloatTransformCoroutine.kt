/*
 * Stores transformer.transform(amount) in the shared float reference, so its holder sees the value
 * after run.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FloatTransformCoroutine(
    private val target: Ref.FloatRef,
    private val amount: Float,
) {

    suspend fun run(transformer: CoroutineScopeHolder2) {
        target.element = transformer.transform(amount)
    }
}
