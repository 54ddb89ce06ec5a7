package unnamed

import android.content.Context
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ViewInteropComposable(
    val factory: Function1<Context, Any>,
    val modifier: Modifier,
    val update: Function1<Any, Unit>,
    val release: Function1<Any, Unit>,
    val changed: Int
) : Lambda<Unit>(2), Function2<NodeComposer, Int, Unit> {
    // Re-runs the view composable with the forced-recompose bit set in the change flags.
    override fun invoke(composer: NodeComposer, changedFlags: Int) {
        // Bit 1 is ORed into the stored flags so this restart forces recomposition rather than
        // reusing the caller's change bits.
        val flags = ChangedFlags.update(changed or 1)
        androidx.compose.ui.viewinterop.a.b(factory, modifier, update, release, composer, flags)
    }
}
