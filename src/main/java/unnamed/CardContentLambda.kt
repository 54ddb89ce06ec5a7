/*
 * Composable body that emits one box node and renders the caller's content inside it, with a fixed
 * content color and a small body text style provided. The steps follow the node protocol in order:
 * start the node, create or reuse it, set measure policy, locals, key hash and modifier, render
 * the children, then end the node.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Lambda

class CardContentLambda(
    private val contentColor: Long,
    private val content: ComposableLambda2
) : Lambda<Unit>(2), Function2<ViewStateHost, Int, Unit> {

    override fun invoke(h: ViewStateHost, flags: Int) {
        // Low bits equal to 2 mean no input changed, so when skipping is allowed the previous
        // output is kept.
        if ((flags and 3) == 2 && h.isSkipping()) {
            h.skipToGroupEnd();
            return;
        }

        // At least 40dp wide and 24dp tall, at most 200dp wide, with no height cap.
        val modifier = Modifier.Companion
            .sizeIn(
                Dp(40.0f),
                Dp(24.0f),
                Dp(200.0f)
            )
            .padding(TooltipPopup.TOOLTIP_PADDING)

        val layout = BoxLayout.measurePolicy(Alignment.TopStart, false)

        val compositeKey = h.currentKey();
        val localMap = h.currentCompositionLocalMap();
        val materialized = h.materializeModifier(modifier);
        val factory = ComposeNode.Companion.INSTANCE_FACTORY;
        // A node can only be emitted with an applier, so its absence is reported and aborts
        // composition here.
        if (h.getApplier() == null) {
            ComposeFailure.invalidApplier();
            throw NullPointerException();
        }
        h.startNode()
        if (h.inserting()) {
            h.createNode(factory);
        } else {
            h.useNode()
        }
        ComposeUpdater.set(h, layout, ComposeNode.Companion.setMeasurePolicy)
        ComposeUpdater.set(h, localMap, ComposeNode.Companion.setCompositionLocalMap)
        val setKeyHash = ComposeNode.Companion.setCompositeKeyHash;
        // Rewriting the key hash only for new nodes or a changed key avoids needless updates on
        // recomposition.
        if (h.inserting() || compositeKey != h.rememberedKey()) {
            ComposeGroupReset.reset(compositeKey, h, compositeKey, setKeyHash);
        }
        ComposeUpdater.set(h, materialized, ComposeNode.Companion.setModifier)
        val providers = arrayOfNulls<CompositionValue>(2)
        val textStyle = TextStyle.fromToken(TypographyToken.BodySmall, h);
        providers[0] = ProviderComposables.defaultProvider.provides(ContentColorEntry(contentColor))
        providers[1] = TextStyleProviders.defaultProvider.provides(textStyle)
        CompositionRenderer.render(providers, content, h, 8);
        h.endNode()
    }
}
