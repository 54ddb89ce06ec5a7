/*
 * Builds a sheet body as two nested layout nodes: a column whose modifier applies the insets
 * padding and a progress-driven graphics layer, and inside it a box with sheet semantics that
 * holds the leading content. The trailing content is emitted into the column after the box closes.
 * Each node, and the group around the box, opens and closes in strict nesting order. Two lambdas,
 * the layer block and the semantics block, are cached in remembered slots. They are rebuilt only
 * when one of their inputs changes.
 */
package unnamed

import androidx.compose.foundation.layout.HorizontalAlignElement

import kotlin.Unit
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer

class ComposeContentLambda6(
    val content: (UiComposer, Int) -> InsetsSpec,
    val progress: AnimatedValue<Float, SingleVector>,
    val leadingContent: ComposableLambda2,
    val viewState: SheetStateController,
    val onDismiss: () -> Unit,
    val scope: LaunchScope,
    val trailingContent: ComposableLambda2,
) : (UiComposer, Int) -> Unit {
    override fun invoke(composer: UiComposer, intValue: Int) {
        // Skips only when the low two bits of intValue equal 2 and the composer allows skipping.
        // For example, 2 gives 2 and 3 = 2, so it may skip, but 3 gives 3 and 3 = 3, so the body
        // always runs.
        if (intValue and 3 == 2 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth(1.0f)
            // Calls the content lambda first, so its insets are ready when the padding modifier is
            // built.
            val insets = content(composer, 0)
            val insetsModifier = fillModifier.composed(InspectorDefaults.noInspectorInfo, InsetsPaddingFactory(insets))
            val currentProgress = progress
            // Checks the progress instance by identity. A new AnimatedValue object forces a new
            // layer block even if it is equal in value.
            val progressChanged = composer.changedInstance(currentProgress)
            var layerBlock = composer.rememberedValue()
            val empty = UiComposer.empty
            // The empty sentinel marks a slot that has never been filled, so the block is also
            // created on first composition.
            if (progressChanged || layerBlock === empty) {
                layerBlock = ProgressLayerBlock(currentProgress)
                composer.updateRememberedValue(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val layerModifier = insetsModifier.graphicsLayer(layerBlock as Function1<GraphicsLayerScope, Unit>)

            // Column node holding the sheet body and the trailing content.
            val columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignments.startHorizontal, composer, 0)
            val columnKeyHash = composer.compositeKeyHash()
            val columnLocals = composer.currentLocalMap()
            val columnModifier = composer.materializeModifier(layerModifier)
            val nodeFactory = UiNodeOps.nodeFactory
            // A missing applier is reported through ComposerErrors and then ends composition with
            // a NullPointerException. No node is started in that case.
            if (composer.applier() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            // While inserting, a fresh node is created from nodeFactory. Otherwise the existing
            // node at this position is reused and only the changed properties below are written.
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = UiNodeOps.setMeasurePolicy
            NodeUpdater.set(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = UiNodeOps.setLocalMap
            NodeUpdater.set(composer, columnLocals, setLocalMap)
            val setCompositeKeyHash = UiNodeOps.setCompositeKeyHash
            // The composite key hash is written only on insert or when the remembered hash
            // differs, which avoids a redundant update on recomposition.
            if (composer.isInserting() || composer.rememberedValue() != columnKeyHash) {
                CompositeKeyUpdater.update(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = UiNodeOps.setModifier
            NodeUpdater.set(composer, columnModifier, setModifier)

            // Opens a group that the endGroup after the box closes, so the box and its semantics
            // form one unit in the slot table.
            composer.startGroup(-1636564008)
            val dismissLabel = StringResources.get(composer, 2132083527)
            val expandLabel = StringResources.get(composer, 2132083528)
            val collapseLabel = StringResources.get(composer, 2132083530)
            val element = HorizontalAlignElement(Alignments.centerHorizontal)
            val state = viewState
            // The Boolean or evaluates both sides, so every changed call runs on each pass. The
            // checks then stay in the same order for the composer to compare against its stored
            // slots.
            val stateChanged = composer.changed(state) or composer.changed(expandLabel)
            val dismiss = onDismiss
            val dismissChanged = stateChanged or composer.changed(dismiss) or composer.changed(collapseLabel)
            val coroutineScope = scope
            val anyChanged = dismissChanged or composer.changedInstance(coroutineScope) or composer.changed(dismissLabel)
            var semanticsBlock = composer.rememberedValue()
            // The semantics block captures the state, the three labels, the dismiss callback and
            // the scope. A change in any of them produces a new block.
            if (anyChanged || semanticsBlock === empty) {
                semanticsBlock = SheetSemanticsBlock(state, expandLabel, collapseLabel, dismissLabel, dismiss, coroutineScope)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsModifier = SemanticsModifiers.semantics(element, true, semanticsBlock as Function1<Any?, Unit>)

            // Box node wrapping the leading content.
            val boxPolicy = BoxLayout.measurePolicy(Alignments.topStart, false)
            // The box repeats the column's node sequence and reuses its setters and nodeFactory.
            val boxKeyHash = composer.compositeKeyHash()
            val boxLocals = composer.currentLocalMap()
            val boxModifier = composer.materializeModifier(semanticsModifier)
            if (composer.applier() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, boxPolicy, setMeasurePolicy)
            NodeUpdater.set(composer, boxLocals, setLocalMap)
            if (composer.isInserting() || composer.rememberedValue() != boxKeyHash) {
                CompositeKeyUpdater.update(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
            }
            NodeUpdater.set(composer, boxModifier, setModifier)
            // Leading content is emitted inside the box node before the box is closed.
            leadingContent.invoke(composer, 0)
            // This first endNode closes the box, endGroup closes the group opened before it, and
            // the final endNode closes the column. Reordering them would break the nesting.
            composer.endNode()
            composer.endGroup()
            // Trailing content receives the column scope, so it is laid out as a child of the
            // column below the box.
            trailingContent.invoke(ColumnScopeImpl.instance, composer, 6)
            composer.endNode()
        }
    }
}
