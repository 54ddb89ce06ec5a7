/*
 * Holds a pending slot value and a progress that starts at zero.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class ReferenceState(val enabled: Boolean) {
    val pending = AtomicReference<SlotValue?>(null)
    val progress = SnapshotFloatState(0f)
}
