/*
 * Holds the arguments of one ComposeRender call and, when invoked with a composer, calls
 * ComposeRender again with them.
 */
package unnamed

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class ComposeRenderLambda(val state: ComposeRenderState, val modifier: androidx.compose.ui.Modifier, val backgroundColor: Long, val borderColor: BorderStyle, val size: Long, val colorFilter: Long, val content: ComposableLambda2, val changedFlags: Int) : Lambda<Unit>(2), Function2<tw1, Int, Unit> {
    override fun invoke(composer: tw1, changed: Int) {
        // The passed changed value is ignored; the stored flags, with bit 1 set, go through db8.a
        // instead.
        ComposeRender(this.state, modifier, backgroundColor, borderColor, size, colorFilter, content, composer, db8.a(changedFlags or 1))
    }
}
