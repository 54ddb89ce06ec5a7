/*
 * Tries font items one after another and publishes the first successful load as observable state.
 * loadAll walks items in order, handling only those whose strategy is 2, loading each through
 * processor with loadFont supplied as the loader. A non-null result becomes the state value via
 * FontResults.create and ends the loop. However loadAll ends, its finally clears active and passes
 * the current value, with whether the coroutine is still active, to onStateChanged.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class ParallelItemLoader(
    private val items: List<Weighted>,
    initialResult: Any?,
    private val request: FontRequest,
    private val processor: ResultCacheHolder,
    private val onStateChanged: (StaticFlaggedValue) -> Unit,
    private val scope: FontLoader2
) : ReadableState<Any?> {

    private val state = StateFactory.create(initialResult)

    override val value: Any? get() = state.value

    private var active = true

    suspend fun loadAll(): Any? {
        try {
            for (index in 0 until items.size) {
                val item = items[index]
                if (item.strategy() == 2) {
                    val loadedFont = processor.load(item, scope) { loadFont(item) }
                    if (loadedFont != null) {
                        state.value = FontResults.create(
                            request.loader,
                            loadedFont,
                            item,
                            request.fontWeight,
                            request.fontStyle
                        )
                        return Unit
                    }
                    // Yields after a failed item so other coroutines can run before the next
                    // attempt.
                    YieldSupport.yieldNow()
                }
            }
        } finally {
            val finished = CoroutineChecks.isActive(coroutineContext)
            active = false
            onStateChanged(StaticFlaggedValue(state.value, finished))
        }
        return Unit
    }

    suspend fun loadFont(item: Weighted): Any? {
        return try {
            // Each fetch is bounded to 15000 milliseconds.
            TimeoutRunner.runOrNull(15000L) {
                fetchFont(item, request)
            }
        } catch (e: CancellationException) {
            // A CancellationException while the coroutine is still active counts as a failed load
            // and yields null; otherwise it is rethrown so cancellation propagates.
            if (CoroutineChecks.isActive(coroutineContext)) {
                null
            } else {
                throw e
            }
        } catch (exception: Exception) {
            // Other exceptions call handleException on an ErrorHandler if the context has one;
            // null is returned either way.
            coroutineContext[ErrorHandler.Key]?.let { parent ->
                IllegalStateException("Unable to load font $item", exception)
                parent.handleException()
            }
            return null
        }
    }
}
