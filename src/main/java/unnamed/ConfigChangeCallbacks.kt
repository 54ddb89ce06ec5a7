/*
 * On a configuration change, drops each cached vector entry whose value is null or whose stored
 * config flags the change affects; low-memory and trim-memory callbacks clear the whole cache.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration

class ConfigChangeCallbacks(
    private val lastConfig: Configuration,
    private val resourceCache: ImageVectorCache
) : ComponentCallbacks2 {
    override fun onConfigurationChanged(configuration: Configuration) {
        val diffBits = lastConfig.updateFrom(configuration)
        val iterator = resourceCache.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val cachedConfig = entry.value.get()?.configFlags
            if (cachedConfig == null || Configuration.needNewResources(diffBits, cachedConfig)) {
                iterator.remove()
            }
        }
        // Copies the full new configuration so that the next change is diffed against it.
        lastConfig.setTo(configuration)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        resourceCache.entries.clear()
    }

    override fun onTrimMemory(level: Int) {
        resourceCache.entries.clear()
    }
}
