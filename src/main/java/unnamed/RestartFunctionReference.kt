/*
 * Callable reference whose invoke forwards the composer and flags to invokeComposable on its
 * receiver, which must be a ComposableLambda2.
 */
package unnamed

import kotlin.jvm.internal.AdaptedFunctionReference

class RestartFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<ViewStateHost, Int, Unit> {
    override fun invoke(tw: ViewStateHost, l: Int) {
        (receiver as ComposableLambda2).invokeComposable(tw, l)
    }
}
