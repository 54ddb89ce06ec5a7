package unnamed

import android.content.Context
import android.os.PowerManager
import androidx.work.Logger

object WakeLocks {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("WakeLocks")

    /**
     * Creates a [PowerManager.WakeLock] and records its tag.
     *
     * @param context The [Context] used to reach the power service
     * @param tag The WakeLock tag
     * @return The created [PowerManager.WakeLock]
     */
    @JvmStatic
    fun createWakeLock(context: Context, tag: String): PowerManager.WakeLock {
        // Using the application context means the call holds no reference to a shorter-lived
        // context.
        val powerManager =
            context.applicationContext.getSystemService(Context.POWER_SERVICE) as PowerManager
        val fullTag = "WorkManager: $tag"
        val wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, fullTag)
        // Every tag is prefixed with "WorkManager: " and recorded while holding WakeLockRegistry's
        // monitor, so it is stored exactly as the wake lock was named.
        synchronized(WakeLockRegistry) {
            WakeLockRegistry.wakeLockTags[wakeLock] = fullTag
        }
        return wakeLock
    }
}
