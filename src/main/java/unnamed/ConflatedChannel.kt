/*
 * Passes its int key unchanged to IntKeyedBase and adds no state.
 */
package unnamed

/**
 * 以 -1 构造的共享实例。
 */
class ConflatedChannel(value: Int) : IntKeyedBase<Any>(value) {
    companion object {
        @JvmField
        val CONFLATED = ConflatedChannel(-1)
    }
}
