/*
 * Holds one Android ViewConfiguration, exposed as the viewConfiguration property.
 */
package unnamed

import android.view.ViewConfiguration

internal class ViewConfigurationHolder(
    val viewConfiguration: ViewConfiguration
)
