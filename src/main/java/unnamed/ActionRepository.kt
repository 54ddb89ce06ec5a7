package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/** The main menu's actions. */
interface ActionRepository {
    /** The actions' failures, for the menu to show; none unless an implementation reports them. */
    fun errors(): Flow<Throwable> = emptyFlow()
}
