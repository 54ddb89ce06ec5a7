/*
 * Composes one layout node holding a 24 dp checkbox followed by a 12 dp spacer, with the
 * checkbox's change callback built from onClick and its enabled flag taken from this object.
 * invoke first asks the composer whether this group must run, given the changed bits, and skips
 * the whole group if not. Otherwise it opens a node, creates it on first insertion or reuses it,
 * and pushes the measure policy, locals, key hash and modifier into it. It then emits the children
 * and closes the node, so startNode and endNode must stay paired around the children.
 */
package unnamed

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

class ActionButtonContent(
    val onClick: Function0<Unit>,
    val enabled: Boolean
) : Function3<LayoutScope, UiComposer, Int, Unit> {

    override fun invoke(scope: LayoutScope, composer: UiComposer, changed: Int) {
        if (composer.shouldRun(changed and 1, (changed and 0x11) != 16)) {
            val measurePolicy = LayoutPolicies.create(Arrangements.start, Alignments.Values.top, composer, 0)
            val keyHash = composer.keyHash()
            val locals = composer.localsMap()
            val companion = androidx.compose.ui.Modifier
            val modifier = composer.materializeModifier(companion)
            val factory = UiNodes.Setters.factory
            if (composer.nodeApplier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.reuseNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNodes.Setters.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNodes.Setters.setLocals)
            val setKeyHash = UiNodes.Setters.setKeyHash
            // The key hash is written only on first insertion or when it differs from the
            // remembered value, so an unchanged node is not updated again.
            if (composer.isInserting() || composer.remembered() != keyHash) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNodes.Setters.setModifier)

            LocalsAccessor.localSizes(composer)
            val checkboxModifier = companion.size(Dp(24.0f))
            val onClick = this.onClick
            val clickChanged = composer.hasChanged(onClick)
            // Reuse the remembered callback unless the click handler changed
            var callback = composer.remembered()
            if (clickChanged || callback === UiComposer.Markers.EMPTY) {
                // A new adapter is also built when the slot still holds the empty marker, as on
                // the first pass; storing it lets the next pass read it back through remembered().
                callback = CheckedChangeAdapter(onClick, 0)
                composer.storeRemembered(callback)
            }
            @Suppress("UNCHECKED_CAST")
            val onCheckedChange = callback as Function1<Any?, Unit>
            IoUtils4.checkbox(checkboxModifier, enabled, false, 0L, 0L, 0L, onCheckedChange, composer, 0, 60)
            LocalsAccessor.localSpacing(composer)
            Spacers.spacer(composer, companion.width(Dp(12.0f)))
            composer.endNode()
        } else {
            composer.skipGroup()
        }
    }
}
