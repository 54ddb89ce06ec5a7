package unnamed

/**
 * 持有一个 Boolean 标记和一个 State Any 的接口。
 * value 属性由具体实现决定。
 */
interface FlaggedValue : State<Any?> {
    fun isFlagged(): Boolean

    /**
     * 静态实现，直接传入值和 Boolean 标记。
     */
    class StaticFlaggedValue(
        override val value: Any?,
        private val flagged: Boolean
    ) : FlaggedValue {

        /**
         * Fixed at construction and never changes.
         */
        override fun isFlagged(): Boolean {
            return flagged
        }
    }

    /**
     * 动态实现，委托给另一个 ParallelItemLoader state。
     */
    class SourceFlaggedValue(
        private val delegate: ParallelItemLoader
    ) : FlaggedValue {

        /**
         * Read on every access, so it tracks the delegate's current state instead of a snapshot.
         */
        override val value: Any?
            get() = delegate.state.value

        /**
         * Reports the delegate's active flag at call time.
         */
        override fun isFlagged(): Boolean {
            return delegate.active
        }
    }
}
