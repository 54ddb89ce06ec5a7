/*
 * Handles a velocity by launching a ScrollDeltaBlock that receives the velocity's packed bits.
 */
package unnamed

import androidx.compose.foundation.gestures.k
import androidx.compose.ui.unit.Velocity

public class ScrollDeltaRunner(private val receiver: k) : suspend (Velocity) -> Unit {
    public override suspend operator fun invoke(velocity: Velocity) {
        val velocityBits = velocity.packedValue
        // The launched block is not awaited, so invoke returns before it runs to completion.
        receiver.E.c().launch(block = ScrollDeltaBlock(receiver, velocityBits))
    }
}
