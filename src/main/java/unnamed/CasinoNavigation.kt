/*
 * A serializable navigation payload that pairs a casino mode, a destination and a path, each with
 * a default.
 */
package unnamed

import java.io.Serializable

data class CasinoNavigation(
    val mode: CasinoMode = CasinoMode.Standard,
    val destination: ProgressType = ProgressType.HelpNavigationConfig,
    val path: String = ""
) : Serializable
