/*
 * Wraps a cw8 so that c and d answer from config's scroll position, while a, b and e pass straight
 * to the delegate.
 */
package unnamed

import androidx.compose.foundation.gestures.ScrollConfig

class ScrollStateWrapper(
    private val delegate: cw8,
    config: ScrollConfig
) : cw8 {

    /**
     * Example: value 40 with limit 100 gives true, and value 100 gives false.
     */
    private val belowLimit = MutableStateFactory.derived {
        config.value.current() < config.limit.current()
    }

    private val aboveZero = MutableStateFactory.derived {
        config.value.current() > 0f
    }

    override suspend fun a(slot: SlotKey, function: Function2<*, *, *>) {
        delegate.a(slot, function)
    }

    override fun b(): Boolean = delegate.b()

    override fun c(): Boolean = aboveZero.value as Boolean

    override fun d(): Boolean = belowLimit.value as Boolean

    override fun e(delta: Float): Float = delegate.e(delta)
}
