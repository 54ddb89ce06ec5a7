/*
 * Holds the arguments of DialogHost so that the composable can be called again with them when its
 * scope recomposes.
 */
package unnamed

import kotlin.jvm.internal.Lambda

/**
 * Restart lambda that runs [DialogComposables.DialogHost] again with its captured arguments.
 */
class DialogHostRestartLambda(
    @JvmField val onDismiss: () -> Unit,
    @JvmField val config: DialogConfig,
    @JvmField val colorPalette: ColorPalette,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, ignored: Int) {
        // The lowest bit is set on the captured changed flags before they are updated and passed
        // back to DialogHost.
        val flags = updateChangedFlags(changed or 1)
        DialogComposables.DialogHost(onDismiss, config, colorPalette, composer, flags, defaults)
    }
}
