/*
 * Emits a 56 × 56 dp box that centers its child, then runs content inside it before closing the
 * node; when the composer permits skipping, the group is skipped instead.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.size
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

class ContentLambda23(val content: ComposableLambda2) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The second argument is false only when the low two bits of flags equal 2, for example
        // flags 2 or 6.
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val sizeModifier = Modifier.size(Dp(56.0f), Dp(56.0f))
            val measurePolicy = BoxLayout.boxMeasurePolicy(Alignment.Center, false)
            val hash = composer.compoundKeyHash
            val locals = composer.currentCompositionLocalMap
            val modifier = composer.materializeModifier(sizeModifier)
            val constructor = ComposeUiNode.Constructor
            if (composer.applier == null) {
                Composables.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            Updater.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The compound key hash is rewritten only on insertion or when the remembered hash
            // differs.
            if (composer.inserting || composer.rememberedValue() != hash) {
                CompositeKeyHashes.update(hash, composer, hash, setKeyHash)
            }
            Updater.set(composer, modifier, ComposeUiNode.SetModifier)
            // content is called between the node's start and endNode, so its output becomes the
            // box's child.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
