/*
 * Runs a SizeCollector that reports to the given callback inside the pointer input scope, using
 * CoroutineHelpers.collectWhileActive.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

class PointerHandler(val handler: (PackedSize) -> Unit) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        CoroutineHelpers.collectWhileActive(this, SizeCollector(null, handler))
    }
}
