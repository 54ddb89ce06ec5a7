/*
 * Runs an endless loop that waits until the owner has pending work, then applies one frame of
 * recomposition work and discards removed movable content. The work lists and sets are created
 * once and handed to FrameApplyLambda on each frame. Reads and writes of owner's shared fields
 * happen under owner.stateLock, while slot-table writes and observer dispatch run outside it. The
 * loop ends only through an exception, including cancellation.
 */
package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class FlushWorkQueueLambda(
    private val owner: ViewBinding2
) : suspend (CoroutineScope, FrameClock) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope, frameClock: FrameClock) {
        val toRecompose = ArrayList<RecomposableComposition>()
        val toInsert = ArrayList<MovableContentReference>()
        val toApply = ArrayList<RecomposableComposition>()
        val toLateApply = mutableObjectSetOf<RecomposableComposition>()
        val toComplete = mutableObjectSetOf<RecomposableComposition>()
        val modifiedValues = MutableObjectSet<Any>()
        val modifiedValuesSet: Set<Any> = ObjectSetView(modifiedValues)
        val alreadyComposed = mutableObjectSetOf<RecomposableComposition>()
        while (true) {
            // Takes the state lock once before waiting for work.
            synchronized(owner.stateLock) {}
            // When work is already pending the coroutine does not suspend.
            if (!owner.hasPendingWork()) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    val resumeNow = synchronized(owner.stateLock) {
                        // Checking again under the lock covers work arriving after the unlocked
                        // check; otherwise the continuation is parked in owner.workContinuation
                        // and the coroutine stays suspended until something resumes it.
                        if (owner.hasPendingWork()) {
                            continuation
                        } else {
                            owner.workContinuation = continuation
                            null
                        }
                    }
                    // Resumes outside the lock.
                    resumeNow?.resume(Unit)
                }
            }
            // Frame work runs only when recordModifications returns true; otherwise the loop
            // starts again.
            if (ViewBinding2.recordModifications(owner)) {
                frameClock.withFrameNanos(
                    FrameApplyLambda(
                        owner,
                        modifiedValues,
                        alreadyComposed,
                        toRecompose,
                        toInsert,
                        toLateApply,
                        toApply,
                        toComplete,
                        modifiedValuesSet
                    )
                )

                // Drops movable content that was removed and not reused.
                val unused: MutableItemList<*> = synchronized(owner.stateLock) {
                    // Snapshotting and clearing removedContent, the nested maps,
                    // pendingExtractions and availableStates happen in one locked step.
                    val removed = owner.removedContent
                    if (removed.size != 0) {
                        val references = removed.collectValues()
                        owner.removedContent.clear()
                        val nested = owner.nestedStates
                        nested.contentMap.clear()
                        nested.containerMap.clear()
                        owner.pendingExtractions.clear()
                        val pairs = MutableItemList<Pair<MovableContentReference, Any?>>(references.size)
                        val content = references.content
                        for (index in 0 until references.size) {
                            val reference = content[index] as MovableContentReference
                            // Stored even when null; null pairs are skipped below.
                            val state = owner.availableStates.get(reference)
                            pairs.add(Pair(reference, state))
                        }
                        owner.availableStates.clear()
                        pairs
                    } else {
                        ItemLists.EMPTY
                    }
                }
                val unusedContent = unused.content
                for (index in 0 until unused.size) {
                    val pair = unusedContent[index] as Pair<*, *>
                    val reference = pair.first as MovableContentReference
                    val state = pair.second as MovableContentSnapshot?
                    if (state != null) {
                        val composition = reference.composition
                        val dispatcher = RememberDispatcher(composition.rememberObservers)
                        // On failure the writer is closed with false and the error rethrown, so no
                        // observers are dispatched; on success it is closed with true before the
                        // gathered observers are dispatched.
                        val writer = state.slotTable.openWriter()
                        try {
                            ComposerOps.removeCurrentGroup(writer, dispatcher)
                        } catch (e: Throwable) {
                            writer.close(false)
                            throw e
                        }
                        writer.close(true)
                        dispatcher.dispatchRememberObservers()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Under the lock, empties toRecompose and toInsert, abandons and drops from owner every
         * composition in toApply, toLateApply and alreadyComposed, and calls completeChanges on
         * those in toComplete instead.
         */
        @JvmStatic
        fun clearRecompositionState(
            owner: ViewBinding2,
            toRecompose: MutableList<RecomposableComposition>,
            toInsert: MutableList<MovableContentReference>,
            toApply: MutableList<RecomposableComposition>,
            toLateApply: MutableObjectSet<RecomposableComposition>,
            toComplete: MutableObjectSet<RecomposableComposition>,
            modifiedValues: MutableObjectSet<*>,
            alreadyComposed: MutableObjectSet<RecomposableComposition>
        ) {
            synchronized(owner.stateLock) {
                toRecompose.clear()
                toInsert.clear()
                for (index in 0 until toApply.size) {
                    val composition = toApply[index]
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                toApply.clear()
                toLateApply.forEach { composition ->
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                toLateApply.clear()
                toComplete.forEach { composition ->
                    composition.completeChanges()
                }
                toComplete.clear()
                modifiedValues.clear()
                alreadyComposed.forEach { composition ->
                    composition.abandonChanges()
                    owner.dropComposition(composition)
                }
                alreadyComposed.clear()
            }
        }

        /**
         * Replaces toInsert with pendingInserts in order and empties pendingInserts under the
         * lock, so each pending insert is handed over once.
         */
        @JvmStatic
        fun fillToInsert(toInsert: MutableList<MovableContentReference>, owner: ViewBinding2) {
            toInsert.clear()
            synchronized(owner.stateLock) {
                val pending = owner.pendingInserts
                for (index in 0 until pending.size) {
                    toInsert.add(pending[index])
                }
                owner.pendingInserts.clear()
            }
        }
    }
}
