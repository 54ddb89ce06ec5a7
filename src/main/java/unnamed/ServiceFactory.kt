/*
 * Serves three definitions behind one two-argument function chosen by kind. Kinds 0 and 1 cast the
 * first argument to DiScope and build a ServiceHolder or a ContextualService from dependencies
 * resolved there. Any other kind treats the arguments as a UiComposer and a changed mask. It then
 * emits a padded, full-width node styled with the skeleton colour and shape, with a shimmer
 * inside.
 */
package unnamed
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.background

class ServiceFactory4(val kind: Int) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Each kind produces a different definition
        when (kind) {
            0 -> {
                val scope = p1 as DiScope
                // The cast throws ClassCastException if the scope returns another type.
                val provider = scope.get(null, null, ServiceProvider::class) as ServiceProvider
                val service = provider.service()
                return ServiceHolder(service)
            }
            1 -> {
                val scope = p1 as DiScope
                val context = ContextLookup.context(scope)
                val dependency = scope.get(null, null, AppDependency::class) as AppDependency
                return ContextualService(context, dependency)
            }
            else -> {
                val composer = p1 as UiComposer
                val changed = p2 as Int
                // The mask is reduced to its lowest bit and a test on its lowest two bits. For
                // example, changed = 2 gives 0 and false, and changed = 3 gives 1 and true. When
                // shouldExecute refuses, the whole group is skipped.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    val sized = (androidx.compose.ui.Modifier.padding(Dp(24.0f))).fillMaxWidth(1.0f)
                    val styled = Clipping.clip(
                        (androidx.compose.foundation.layout.g.f(sized, 0.0f, 200.0f)).background(AppTheme.skeleton(composer).color, RectShapes.rectangle),
                        AppTheme.skeleton(composer).shape
                    )
                    val measurePolicy = BoxLayouts.measurePolicy(Alignments.center, false)
                    val keyHash = composer.keyHash()
                    val localMap = composer.compositionLocals()
                    val materialized = composer.materializeModifier(styled)
                    val factory = UiNodeSetters.nodeFactory
                    // With no applier the error is reported first, and a NullPointerException then
                    // stops composition before a node is started.
                    if (composer.applier() == null) {
                        ComposeErrors.invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // A node is created only while inserting. Otherwise the existing node is
                    // reused, and the setters below update it.
                    if (composer.isInserting()) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    NodeUpdater.set(composer, measurePolicy, UiNodeSetters.setMeasurePolicy)
                    NodeUpdater.set(composer, localMap, UiNodeSetters.setLocalMap)
                    val setKeyHash = UiNodeSetters.setKeyHash
                    // The key hash is written only on insertion or when the remembered value
                    // differs from it.
                    if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                        KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    NodeUpdater.set(composer, materialized, UiNodeSetters.setModifier)
                    composer.startReplaceGroup(-616109945)
                    composer.endReplaceGroup()
                    LoadingIndicators.shimmer(null, composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
