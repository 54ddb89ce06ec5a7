/*
 * Base for main-thread dispatchers: limitedParallelism returns the dispatcher itself, timeouts go
 * to MainDispatcherHolder.mainDispatcher, and toString names the instance by comparing its
 * identity with Dispatchers.Main.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

abstract class MainDispatcherBase : CacheStrategy(), DelayScheduler {
    final override fun limitedParallelism(parallelism: Int): CacheStrategy {
        // The requested parallelism is ignored: the check runs with 1, and the same instance comes
        // back whatever value was asked for.
        checkParallelism(1)
        return this
    }

    override fun invokeOnTimeout(
        timeMillis: Long,
        block: Runnable,
        context: CoroutineContext
    ): Disposable2 = MainDispatcherHolder.mainDispatcher.invokeOnTimeout(timeMillis, block, context)

    abstract fun immediateDispatcher(): CoroutineContextType

    override fun toString(): String {
        val main = Dispatchers.Main
        val name: String? = when {
            this === main -> "Dispatchers.Main"
            else -> {
                val immediate = try {
                    main.immediateDispatcher()
                } catch (_: UnsupportedOperationException) {
                    null
                }
                if (this === immediate) "Dispatchers.Main.immediate" else null
            }
        }
        return name ?: (javaClass.simpleName + '@' + hexAddress(this))
    }
}
