/*
 * Wraps the held ComposeStateHolder in a new OwnerDisposable each time it is invoked with a
 * ViewContext.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class DisposableEffectCallback(
    val source: ComposeStateHolder,
) : Lambda<OwnerDisposable>(1), Function1<ViewContext, OwnerDisposable> {
    override fun invoke(ctx: ViewContext): OwnerDisposable = OwnerDisposable(source)
}
