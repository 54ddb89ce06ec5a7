/*
 * Registers the memory-pressure listener as component callbacks on the application context, and
 * returns a ComponentCallbacksHandle that holds both the context and the callbacks.
 */
package unnamed

import android.content.Context

internal class ComponentCallbacksRegistrar(
    private val context: Context,
    private val callbacks: MemoryPressureListener
) : Function1<ViewContext, Disposable> {
    override fun invoke(host: ViewContext): Disposable {
        context.applicationContext.registerComponentCallbacks(callbacks)
        return ComponentCallbacksHandle(context, callbacks)
    }
}
