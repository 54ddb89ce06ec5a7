/*
 * Subscribes one set of playback callbacks to a FlowSource by collecting it twice in the given
 * scope. The first collection goes through a PlaybackCollector, and the second through a
 * PlaybackLoop whose hooks all forward to the same callbacks.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class CollectFlowsLambda(
    private val source: FlowSource,
    private val collector: PlaybackCallbacks
) {

    fun invoke(scope: CoroutineScope) : Job {
        // UNDISPATCHED runs this collection on the calling thread until its first suspension,
        // before invoke continues.
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            source.collect(PlaybackCollector(collector))
        }
        // Only this second Job is returned, so cancelling it leaves the first collection running.
        return scope.launch(start = CoroutineStart.UNDISPATCHED) {
            source.collect(
                PlaybackLoop(
                    isPlaying = TrueProvider.instance,
                    itemDuration = Ref.LongRef(),
                    spacingUpdater = null,
                    progressTicker = OffsetCallbackLambda(
                        ProgressCallback(collector, 1)
                    ),
                    tickHandler = TimerTickHandler(collector),
                    seekCallback = SeekCallback(collector, 0),
                    stopCallback = ProgressCallback(StopCallback(collector), 0)
                )
            )
        }
    }
}
