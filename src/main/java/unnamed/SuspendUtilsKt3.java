/*
 * Sends one element to a FlowSink from code that cannot suspend, and returns nothing in either
 * branch.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

public final class SuspendUtilsKt3 {
   // falls back to a blocking send when the immediate attempt fails
   public static final void launchIfSuspended(FlowSink sink, Object element) {
      Object result = sink.trySend(element);
      // A Failed result from trySend is the only case that takes the blocking path.
      if (result instanceof ChannelResult.Failed) {
         BlockingSendBlock block = new BlockingSendBlock(sink, element, null);
         Object holder = CoroutineBuilders.runBlocking(EmptyCoroutineContext.INSTANCE, block).holder;
      } else {
         // Any other result is cast to Unit, and the cast throws ClassCastException if it is
         // anything else.
         Unit unit = (Unit)result;
         Unit done = Unit.INSTANCE;
      }
   }
}
