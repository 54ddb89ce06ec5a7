package unnamed

import androidx.core.util.Consumer

import android.content.res.Configuration

/**
 * Registry for managing configuration change listeners.
 *
 * This interface provides methods to add and remove listeners that are notified
 * when the configuration changes.
 */
interface ConfigurationListenerRegistry {
    /**
     * Adds a listener to be notified of configuration changes.
     *
     * @param listener The callback to invoke when configuration changes occur.
     */
    fun addOnConfigurationChangedListener(listener: Consumer<Configuration>)

    /**
     * Removes a previously added configuration change listener.
     *
     * @param listener The callback to remove.
     */
    fun removeOnConfigurationChangedListener(listener: Consumer<Configuration>)
}
