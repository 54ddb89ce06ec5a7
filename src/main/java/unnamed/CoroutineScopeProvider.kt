/*
 * Exposes an InputFieldState as a flow: collecting it and reading value both go straight to that
 * source, and fuse decides when fusion can return the same instance.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class CoroutineScopeProvider<T>(
    source: InputFieldState<T>,
    private val config: Key2
) : Flow<T>, DataFlow<T>, FusibleFlow<T> {

  private val source: InputFieldState<T>

  init {
    this.source = source
  }

  override fun fuse(
      context: CoroutineContext,
      capacity: Int,
      onBufferOverflow: BufferOverflow
  ): DataFlow<T> {
    // Capacity 0, 1 or -2 combined with DROP_OLDEST returns this instance unchanged; any other
    // capacity or overflow policy is handed to FlowFusion.fuse.
    if (
        (((capacity in 0..1) || capacity == -2)) &&
            (onBufferOverflow == BufferOverflow.DROP_OLDEST)
    ) {
      return this
    } else {
      return FlowFusion.fuse(this, context, capacity, onBufferOverflow)
    }
  }

  override suspend fun collect(collector: FlowCollector<T>) {
    this.source.collect(collector)
  }

  override val value: T
    get() {
      return source.value
    }
}
