/*
 * Contract for storing current and last Long values, exposed as a flow.
 */
package unnamed

interface LongFlowStore {
    fun setCurrentValue(value: Long?)

    fun setLastValue(value: Long?)

    fun getFlow(): DataFlow<Long>
    fun getScope(): CoroutineScopeProvider
}
