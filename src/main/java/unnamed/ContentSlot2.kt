/*
 * Composable lambda that emits one layout node aligned top-start, with semantics built from text,
 * and composes colors inside it as its content. It remembers the semantics block keyed on text,
 * then starts a reusable node, sets its measure policy, locals, key hash and modifier, runs the
 * child and closes the node.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.Alignment

internal class ContentSlot2(
    private val text: String,
    private val colors: ColorPalette
) : (ViewStateHost, Int) -> Unit {
    override fun invoke(composer: ViewStateHost, flags: Int) {
        // Skipping is allowed only when the low two bits of flags equal 2 and the composer reports
        // it can skip.
        if ((flags and 3) == 2 && composer.skipping()) {
            composer.skipToGroupEnd()
            return
        }

        val textChanged = composer.changed(text)
        var semanticsBlock = composer.rememberedValue()

        // The block is rebuilt when text changed or nothing was remembered yet, so an unchanged
        // text reuses the same lambda across recompositions.
        if (textChanged || semanticsBlock == ViewStateHost.Defaults.EMPTY) {
            semanticsBlock = EmptyState(text)
            composer.updateRememberedValue(semanticsBlock)
        }

        val function = semanticsBlock as (String) -> Unit
        val semanticsModifier = SemanticsModifiers.semantics(Modifier, false, function)
        val measurePolicy = BoxLayoutUtils.boxMeasurePolicy(Alignment.topStart, false)
        val keyHash = composer.currentKeyHash()
        val localMap = composer.currentLocalMap()
        val modifier = composer.materializeModifier(semanticsModifier)
        val companion = PointerModifierListener.Companion
        val factory = companion.unitFactory

        if (composer.applier() == null) {
            ComposerErrors.invalidApplier()
        }

        composer.startReusableNode()
        if (composer.inserting()) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }

        ComposeUpdater.set(composer, measurePolicy, companion.densityAction)
        ComposeUpdater.set(composer, localMap, companion.modifierAction)
        val setKeyHash = companion.intNoOpAction

        // The key hash is written only on first insertion or when the remembered value differs
        // from it.
        if (composer.inserting() || composer.rememberedValue() != keyHash) {
            ComposeGroupReset.update(keyHash, composer, keyHash, setKeyHash)
        }

        ComposeUpdater.set(composer, modifier, companion.pointerInputAction)
        val integer = 0
        colors.invoke(composer, integer)

        composer.endNode()
    }
}
