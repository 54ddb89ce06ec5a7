/*
 * Captures modalWrapper's arguments so the call can be replayed with a new Composer; invoke
 * ignores its incoming changed value and passes the stored flags, with bit 1 set, through
 * spreadBits.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class ModalWrapperContent(
    val state: MenuCallbacks,
    val onDismiss: () -> Unit,
    val sheetState: TextContextMenuBuilder,
    val modifier: Modifier,
    val enabled: Boolean,
    val onLongClick: () -> Unit,
    val content: ComposableLambda2,
    val flags: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val updatedFlags = spreadBits(this.flags or 1)
        modalWrapper(this.state, this.onDismiss, this.sheetState, this.modifier, this.enabled, this.onLongClick, this.content, composer, updatedFlags)
    }
}
