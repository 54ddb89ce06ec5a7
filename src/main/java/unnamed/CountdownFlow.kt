/*
 * Emits a countdown of cooldown states into a flow, one per second, ending with Ready.
 */
package unnamed

import kotlin.time.Duration.Companion.seconds

suspend fun FlowEmitter2<CooldownStateHolder.CooldownState>.countdown(start: Int) {
    // For start 3 this emits OnCooldown 3, 2, 1, 0 and then Ready, waiting one second before each
    // value after the first; a negative start emits only Ready.
    for (second in start downTo 0) {
        if (second != start) Delays.delay(Delays.toDelayMillis(1.seconds))
        emit(CooldownStateHolder.CooldownState.OnCooldown(second))
    }
    emit(CooldownStateHolder.CooldownState.Ready)
}
