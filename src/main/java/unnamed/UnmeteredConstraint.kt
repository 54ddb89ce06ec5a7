/*
 * Network rule that accepts unmetered networks and reports a ConnectionState as blocked when it is
 * not required or is overridden.
 */
package unnamed

import android.os.Build
import androidx.work.NetworkType

class UnmeteredConstraint(
    c: ConstraintContext,
) : BooleanRule<ConnectionState>(c) {

    override val priority: Int = 7

    override fun matchesNetwork(network: NetworkState): Boolean {
        val metered = network.capabilities.metered
        // TEMPORARILY_UNMETERED counts only on API 30 (R) and later.
        return metered == NetworkType.UNMETERED ||
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && metered == NetworkType.TEMPORARILY_UNMETERED)
    }

    override fun isBlocked(value: ConnectionState): Boolean {
        return !value.isRequired || value.isOverridden
    }
}
