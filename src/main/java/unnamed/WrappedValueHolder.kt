package unnamed

import android.view.DragEvent
import androidx.work.impl.WorkDatabase

// Holds either a WorkDatabase or a DragEvent.
class WrappedValueHolder {
    /**
     * The value is typed Any, so callers must check which of the two types it holds.
     */
    val value: Any

    constructor(workDatabase: WorkDatabase) {
        value = workDatabase
    }

    constructor(dragEvent: DragEvent) {
        value = dragEvent
    }
}
