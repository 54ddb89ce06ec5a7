package unnamed

import kotlin.coroutines.Continuation

/**
 * Source of content for an [AnimationTarget].
 */
interface ContentSource2 {
    /**
     * Check with canHandle before calling fetch for the same target.
     */
    fun canHandle(slot: AnimationTarget): Boolean

    suspend fun fetch(slot: AnimationTarget): Any

    fun state(): EventChannel
}
