/*
 * Routes fling dispatches through a parent nested-scroll node and lends a coroutine scope to
 * callers. Both node links and the scope are set from outside, and requireScope throws until the
 * scope is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.input.nestedscroll.NestedScrollNode

class NestedScrollCoroutineHolder {

    var parentScroll: NestedScrollNode? = null
    var childScroll: NestedScrollNode? = null

    var scope: CoroutineScope? = null
    var scopeProvider: () -> CoroutineScope? = { scope }

    /**
     * An attached parent takes the post-fling; otherwise the child node is tried, and with neither
     * the result is a zero velocity.
     */
    suspend fun dispatchPostFling(consumed: Long, available: Long): FlingVelocity {
        val parent = parentScroll
        val parentNode = parent?.takeIf { it.isAttached }?.let { NodeRefs.requireNode(it) }
        return parentNode?.dispatchPostFling(consumed, available)
            ?: childScroll?.dispatchPostFling(consumed, available) ?: FlingVelocity(0L)
    }

    suspend fun dispatchPreFling(available: Long): FlingVelocity {
        val parent = parentScroll
        val parentNode = parent?.takeIf { it.isAttached }?.let { NodeRefs.requireNode(it) }
        return parentNode?.dispatchPreFling(available) ?: FlingVelocity(0L)
    }

    fun requireScope() = checkNotNull(scopeProvider()) {
        "in order to access nested coroutine scope you need to attach dispatcher to the " +
                "`Modifier.nestedScroll` first."
    }
}
