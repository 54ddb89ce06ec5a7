/*
 * Maps wake locks to tag strings in a WeakHashMap, so an entry disappears once its wake lock is no
 * longer strongly reachable elsewhere.
 */
package unnamed

import android.os.PowerManager
import java.util.WeakHashMap

object WakeLockRegistry {
    @JvmField
    val wakeLockTags: WeakHashMap<PowerManager.WakeLock, String> = WeakHashMap()
}
