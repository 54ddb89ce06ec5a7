/*
 * Watches pointer events from a source and, for mouse pointers only, sends user input on enter and
 * resets the handler on exit.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

class SessionCollector(
    private val inputHandler: Provider
) {
    suspend operator fun invoke(receiver: FlowSource) = coroutineScope {
        receiver.collect { event ->
            // Infinite loop to watch for all events
            while (true) {
                val receivedEvent = event.receive(PointerEventPass.Main)
                val isMouse = receivedEvent.changes[0].type == PointerType.Mouse
                
                if (isMouse) {
                    when (receivedEvent.action) {
                        // Send runs in its own child coroutine so the loop keeps receiving events;
                        // reset is called directly.
                        PointerEventType.Enter -> launch { inputHandler.send(InputSource.UserInput) }
                        PointerEventType.Exit -> inputHandler.reset()
                    }
                }
            }
        }
    }
}
