/*
 * A composable content block for a search results header. Unless the composer skips it, it emits
 * one layout node padded 16dp on both axes, with a top arrangement and default horizontal
 * alignment, and renders the header inside that node. The header gets a localized search_results
 * title and the result count from state as text. Node setup follows a fixed order: start the node,
 * create or reuse it, set the measure policy, locals, key hash and modifier, emit the children,
 * then end the node.
 */
package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.search.SearchResultsScreen
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.unit.Dp

class ResultCardContent(val state: SearchUi.SearchResultsHeader) : (ComposeScope, ViewStateHost, Int) -> Unit {
    override fun invoke(
        scope: ComposeScope,
        composer: ViewStateHost,
        intValue: Int
    ) {
        // Example: intValue 16 gives 0 for the first argument and false for the second, since 16
        // and 17 is 16. intValue 17 gives 1 and true.
        if (composer.shouldExecute(intValue and 1, (intValue and 17) != 16)) {
            val localPrimaryBrand = AppTheme.tokens(composer).brand
            val localRadius = AppTheme.tokens(composer).radius
            val modifier = androidx.compose.ui.Modifier.padding(Dp(16.0F), Dp(16.0F))
            val center = AlignmentSet.defaultHorizontal
            val density = Arrangements.top
            val measurePolicy = BoxLayout.measurePolicy(density, center, composer, 0)
            val keyHash = composer.compoundKeyHash()
            val locals = composer.currentLocals()
            val comp = ComposeNode.Companion
            val materialized = composer.materializeModifier(modifier)
            val factory = comp.constructorFn
            // A missing applier is reported, and the call then aborts with NullPointerException
            // before any node is started.
            if (composer.applier() == null) {
                ComposerErrors.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setPolicy = comp.setMeasurePolicy
            val setLocals = comp.setLocals
            val setKeyHash = comp.setCompositeKeyHash
            ComposeUpdater.set(composer, measurePolicy, setPolicy)
            ComposeUpdater.set(composer, locals, setLocals)
            // The key hash is written only on insertion or when the remembered value differs from
            // it.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                ComposeGroupReset.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeUpdater.set(composer, materialized, comp.setModifier)
            val title = ComposeUtilsKt.localizedString("search_results", arrayOfNulls<Any>(0), composer, 6)
            val stringResult = state.numberOfSearchResults.toString()
            SearchResultsScreen.resultsHeader(null, title, stringResult, false, null, composer, 0, 25)
            // Must pair with startReusableNode above, or the composer's node nesting is left
            // unbalanced.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
