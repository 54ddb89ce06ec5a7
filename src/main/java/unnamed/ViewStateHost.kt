/*
 * Declares a composer-style host that records groups, nodes, remembered values and change checks
 * while a UI tree is built. It has start and end calls for replace, restart, movable and default
 * groups and for nodes, along with skipping and insertion queries. Every changed overload passes
 * its value to changedValue, so an implementer writes the change check only once. Defaults.EMPTY
 * is one shared marker object whose toString gives "Empty".
 */
package unnamed

import kotlin.coroutines.CoroutineContext

interface ViewStateHost {
    /**
     * These overloads box the primitive value and route it to changedValue, like the Any?
     * overload.
     */
    fun changed(value: Int): Boolean = changedValue(value)
    fun changed(value: Any?): Boolean = changedValue(value)
    fun changed(value: Float): Boolean = changedValue(value)
    fun changed(value: Long): Boolean = changedValue(value)
    fun changed(value: Boolean): Boolean = changedValue(value)

    fun startReplaceGroup(count: Int)
    fun endNode()
    fun startGroup(key: Int)
    fun shouldExecute(key: Int, data: Boolean): Boolean
    fun skipGroup()
    fun endDefaults()
    fun endReplaceGroup()
    fun <T> consume(key: StateProvider2): T
    fun setSkipping(data: Boolean)
    fun startNode()
    fun changedValue(data: Any?): Boolean
    fun applier(): BufferSink<*>
    fun <V, T> applyChange(value: V, block: T.(V) -> Unit)
    fun recordSideEffect(block: () -> Unit)
    fun updateRememberedValue(value: Any?)
    fun updateValue(data: Any?)
    fun useNode()
    fun startRestartGroup(key: Int): GroupComposer
    fun <T> createNode(factory: () -> T)
    fun buildContext(): GroupComposer.ContextHolder
    fun skipToGroupEnd()
    fun isSkipping(): Boolean
    fun endGroup()
    fun startMovableGroup(key: Int, data: Any?)
    fun isInserting(): Boolean
    /**
     * The record it returns is nullable, so callers must handle the case where there is no record.
     */
    fun endRestartGroup(): ScopeUpdateRecord?
    fun rememberedValue(): Any?
    fun applyCoroutineContext(): CoroutineContext
    fun startDefaults()
    fun compositionData(): CompositionInfo
    fun measurePolicy(): ComposeMeasurePolicy
    fun currentKeyHash(): Int
    fun recordUsed(value: ScopeEntry)

    object Defaults {
        // EmptyState does not override equals, so checks against EMPTY compare by identity.
        val EMPTY: EmptyState = EmptyState()

        class EmptyState{
            override fun toString(): String {
                return "Empty"
            }
        }
    }
}
