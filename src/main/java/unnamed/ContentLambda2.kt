/*
 * Emits a single layout node for a window whose content is kept in a mutable state. When the group
 * must run, it adds semantics, remembers a position callback keyed on the window state, and gives
 * the node zero alpha until canCalculatePosition is true. The node is then created or reused. Its
 * measure policy, composition locals, key hash and modifier are written in that order, and the
 * stored content is invoked inside it before endNode. Otherwise the whole group is skipped.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier

class ContentLambda2(
    private val state: BackHostWindow,
    private val content: MutableState2<*>
) : Function2<ViewStateHost, Int, Unit> {

    override fun invoke(composer: ViewStateHost, changed: Int) {
        // When shouldExecute returns false, the else branch skips to the group end. The second
        // argument is false only when the low two bits of changed equal 2, for example changed =
        // 6.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val semanticsModifier = SemanticsModifiers.semantics(Modifier, false, TextSearchLambda.FORWARD)
            val state = this.state
            val stateChanged = composer.changedInstance(state)
            var positionCallback: Any? = composer.rememberedValue()
            // The callback is rebuilt only when the state instance changed or nothing was
            // remembered yet, so an unchanged state reuses the stored PositionLayoutLambda.
            if (stateChanged || positionCallback === ViewStateHost.Empty) {
                positionCallback = PositionLayoutLambda(state)
                composer.updateRememberedValue(positionCallback)
            }
            // Fully transparent until the window can calculate its position
            val alphaModifier = Alpha.alpha(
                androidx.compose.ui.layout.d.a(semanticsModifier, positionCallback as Function1<Any?, Unit>),
                if (state.canCalculatePosition) 1f else 0f
            )
            val content = this.content.value as Function2<ViewStateHost, Int, Unit>
            val keyHash = composer.currentCompositeKeyHash()
            val locals = composer.currentCompositionLocalMap()
            val materialized = composer.materializeModifier(alphaModifier)
            val nodeFactory = PointerModifierListener.Companion.nodeFactory
            if (composer.applier() == null) {
                ComposeFailure.invalidApplier()
            }
            composer.startReusableNode()
            // On the first composition a node is created from nodeFactory; on later compositions
            // the existing node is reused.
            if (composer.inserting()) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = PointerModifierListener.Companion.setMeasurePolicy
            ComposeUpdater.set(composer, ContentMeasurePolicy, setMeasurePolicy)
            ComposeUpdater.set(composer, locals, PointerModifierListener.Companion.setLocalMap)
            val setKeyHash = PointerModifierListener.Companion.updateView
            // The key hash is written only while inserting or when the remembered value differs
            // from the current hash.
            if (composer.inserting() || composer.rememberedValue() != keyHash) {
                ComposeGroupReset.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUpdater.set(composer, materialized, PointerModifierListener.Companion.measureWrapsContent)
            // Content is invoked between startReusableNode and endNode, so it composes inside this
            // node after the node's properties are set.
            content.invoke(composer, 0)
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
