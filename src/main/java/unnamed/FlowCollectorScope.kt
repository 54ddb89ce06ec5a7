/*
 * Runs a suspending block against a ViewEffectScope wrapper that forwards view and coroutine
 * context from the given collector. Each emit from the wrapper goes through Flows.execute,
 * bundling the owner, the emitted value and the collector.
 */
package unnamed

import android.view.View
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.CoroutineContext

class FlowCollectorScope(val block : suspend ViewEffectScope.() -> Unit , val owner : ViewEffectDispatcher) {
   suspend operator fun invoke(collector : ViewEffectScope ) {
       // One reference shared by every emit made during this invocation, passed into each
       // ReferenceBlock.
       val ref = AtomicReference<Any?>(null)
       val vr = object : ViewEffectScope {
           override val view : View get() = collector.view
           override val coroutineContext : CoroutineContext get() = collector.coroutineContext

           override suspend fun emit(value : ViewEvent) {
             Flows.execute( ReferenceBlock(ReferenceLambda.INSTANCE , ref, InterceptorsFlowLambda(owner ,value, collector, null), null))
               CoroutineUtils.unreachable()
           }
       }
     block(vr)
       CoroutineUtils.unreachable()
   }
}
