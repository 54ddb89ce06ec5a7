/*
 * Maps rows to BonusInfo, updates the GuardedDispatcher read from the shared ref at call time if
 * one is set, then passes the result to callback.
 */
package unnamed

import kotlin.jvm.internal.Ref

class ListMappingCallback(
    private val mapper: ListMapper,
    private val callback: (BonusInfo) -> Unit,
    private val holder: Ref.ObjectRef<GuardedDispatcher>
) : (List<*>) -> Unit {
    override fun invoke(rows: List<*>) {
        val guard = holder.element
        val bonusInfo = mapper.map(rows)
        guard?.updateIfCurrent(null, bonusInfo)
        callback(bonusInfo)
    }
}
