/*
 * A two-argument callback that shows PopupContent for a host. It ignores changed and sets bit 0 of
 * flags before MortonCode.spreadBits.
 */
package unnamed

import kotlin.jvm.internal.Lambda

public class PopupLambda(
    val enabled: Boolean,
    val onAction: () -> Unit,
    val flags: Int
) : Lambda<Unit>(2), (ViewStateHost, Int) -> Unit {
    override fun invoke(host: ViewStateHost, changed: Int) {
        PopupContent.show(
            enabled,
            onAction,
            host,
            MortonCode.spreadBits(flags or 1)
        )
    }
}
