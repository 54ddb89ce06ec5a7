/*
 * Function object of two arguments that forwards every stored scaffold slot and setting to
 * ScaffoldComposables.ScaffoldLayout, with its first argument as the parent.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ContentLambda24(
    val topBar: (ViewStateHost, Int) -> Unit,
    val bottomBar: (ViewStateHost, Int) -> Unit,
    val content: (androidx.compose.ui.Modifier, ViewStateHost, Int) -> Unit,
    val fab: (ViewStateHost, Int) -> Unit,
    val snackbar: (ViewStateHost, Int) -> Unit,
    val drawer: (ViewStateHost, Int) -> Unit,
    val overlay: (ViewStateHost, Int) -> Unit,
    val enabled: Boolean,
    val elevation: Float,
    val shape: ComposableLambda2,
    val sheet: (ViewStateHost, Int) -> Unit,
    val colors: ButtonInteraction,
    val changed: Int,
    val changedFlags: Int
) : Lambda<kotlin.Unit>(2), Function2<ViewStateHost, Int, kotlin.Unit> {

    override fun invoke(
        p1: ViewStateHost,
        p2: Int
    ) {
        // Bit 0 is forced on before spreading, so a changed value of 4 enters
        // MortonCode.spreadBits as 5. changedFlags is spread without that change.
        val updated = MortonCode.spreadBits(changed or 1)
        val updated2 = MortonCode.spreadBits(changedFlags)
        ScaffoldComposables.ScaffoldLayout(
            topBar = topBar,
            bottomBar = bottomBar,
            content = content,
            fab = fab,
            snackbar = snackbar,
            drawer = drawer,
            overlay = overlay,
            enabled = enabled,
            elevation = elevation,
            shape = shape,
            sheet = sheet,
            colors = colors,
            parent = p1,
            changed = updated,
            changedFlags = updated2
        )
    }
}
