/*
 * A zero-argument lambda that returns its TargetProvider's resolve result on every call.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class DelegatingLambda(
    val target: TargetProvider
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {

        return target.resolve()

    }
}
