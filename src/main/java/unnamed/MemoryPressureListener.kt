/*
 * Component callback that calls the trimmer on every configuration change, on every trim request
 * at any level, and on every low-memory call.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class MemoryPressureListener(val memoryTrimmer: MemoryTrimmer) : ComponentCallbacks2 {

    override fun onConfigurationChanged(config: Configuration) = memoryTrimmer.trim()
    override fun onTrimMemory(level: Int) = memoryTrimmer.trim()
    override fun onLowMemory() = memoryTrimmer.trim()
}
