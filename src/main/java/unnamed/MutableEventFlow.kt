package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * A shared flow that replays its last [replay] values to new collectors; an emit never waits (the
 * oldest value is dropped).
 */
class MutableEventFlow<T>(replay: Int) :
    MutableSharedFlow<T> by MutableSharedFlow(replay, 0, BufferOverflow.DROP_OLDEST)
