/*
 * Emits START when the active count is positive. Otherwise it emits STOP and then
 * STOP_AND_RESET_REPLAY_CACHE, each after an eu2.b call.
 */
package unnamed

class LifecycleEmitter(private val parent: wl9) {
    suspend fun emitStates(emit: e34<la9>, activeCount: Int) {
        if (activeCount > 0) emit.emit(la9.START)
        else {
            eu2.b(0L)
            emit.emit(la9.STOP)
            eu2.b(Long.MAX_VALUE)
            emit.emit(la9.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
