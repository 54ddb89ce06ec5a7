/*
 * Stores every argument of lr9.b and replays them on invoke with the composer it receives; the
 * incoming Int is ignored.
 */
package unnamed

import androidx.compose.ui.Modifier

class ModifierComposableLambda(
    val onClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val state: r99,
    val startOffset: Long,
    val endOffset: Long,
    val strength: Float,
    val style: ContentSource2,
    val content: ComposableLambda2,
    val changedFlags: Int,
    val defaultFlags: Int
) : Function2<tw, Int, Unit> {

    override fun invoke(composer: tw, unused: Int) {
        // The first flag argument is changedFlags with its lowest bit forced to 1, passed through
        // MortonCode.spreadBits; defaultFlags goes through unchanged.
        lr9.b(
            onClick,
            modifier,
            enabled,
            state,
            startOffset,
            endOffset,
            strength,
            style,
            content,
            composer,
            MortonCode.spreadBits(changedFlags or 1),
            defaultFlags
        )
    }
}
