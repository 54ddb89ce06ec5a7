/*
 * Wraps one call to ActionButtons.ActionButton as a function of a Composer and an int, so the
 * button can be drawn again with the same captured click handler, modifier, enabled flag, config
 * and colors.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal class ActionContent(
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val config: QuadLong,
    private val colorsConfig: ComposableLambda2,
    private val changed: Int,
    private val defaultChanged: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changedFlags: Int,
    ) {
        // The captured changed value, with bit 0 set, goes through MortonCode.spreadBits;
        // defaultChanged is forwarded unchanged.
        ActionButtons.ActionButton(
            onClick,
            modifier,
            enabled,
            config,
            colorsConfig,
            composer,
            MortonCode.spreadBits(changed or 1),
            defaultChanged,
        )
    }
}
