/*
 * Holds the arguments of one call to androidx.compose.animation.d.c so that Compose can run that
 * call again with a new composer, as a two-argument function of the composer and its flags.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import androidx.compose.animation.EnterTransition

public class AnimationComposableLambda(
    public val visible: Boolean,
    public val modifier: androidx.compose.ui.Modifier,
    public val enter: EnterTransition,
    public val exit: ExitTransition,
    public val label: String,
    public val content: ComposableLambda,
    public val changed: Int,
    public val defaults: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // The stored changed flags, with bit 1 set, go through ChangedFlags.updateChangedFlags;
        // the changedFlags argument given here is not used.
        val updatedFlags = ChangedFlags.updateChangedFlags(changed or 1)
        val defaults = this.defaults
        androidx.compose.animation.d.c(visible, modifier, enter, exit, label, content, composer, updatedFlags, defaults)
    }
}
