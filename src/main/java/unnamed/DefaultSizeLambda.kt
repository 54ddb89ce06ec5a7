/*
 * A single-argument function whose argument must be a StateTransition.Segment and which returns
 * defaultSpec() whatever the segment holds; one shared stateless copy is exposed as Instance.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class DefaultSizeLambda : Lambda<Any>(1), Function1<Any, Any> {

    override fun invoke(p1: Any): Any {
        val it = p1 as StateTransition.Segment
        val spec: Any = defaultSpec<Any>()
        return spec
    }

    companion object {
        val Instance: DefaultSizeLambda = DefaultSizeLambda()
    }

}
