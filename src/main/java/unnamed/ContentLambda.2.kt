/*
 * Captures the arguments of a DialogContent call and replays them with the given composer each
 * time it is invoked.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ContentLambda25(
    private val modifier: Modifier?,
    private val enabled: Boolean,
    private val visible: Boolean,
    private val onClick: (() -> Unit)?,
    private val loading: Boolean,
    private val title: String?,
    private val dialogState: DialogState,
    private val content: ComposableLambda2,
    private val changed: Int
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, int: Int) {
        // The captured changed value gets its lowest bit set before ChangedFlags.update, so 4
        // becomes 5 and 5 stays 5.
        DialogContentKt.DialogContent(
            modifier,
            enabled,
            visible,
            onClick,
            loading,
            title,
            dialogState,
            content,
            composer,
            ChangedFlags.update(changed or 1),
        )
    }
}
