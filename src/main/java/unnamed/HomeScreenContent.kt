/*
 * Composable body for the home screen. It observes the view model's categories, category item,
 * selected category and header as state, then emits a full-width box node whose content is a
 * FilterRow. Until a LiveData emits, its state holds the given default: an empty list, null, or
 * HomeScreenCategory.ForYou. The view model's onAction reference is remembered in a slot, so
 * FilterRow receives the same callback across recompositions unless the view model instance
 * changes.
 */
package unnamed

import com.pelvevan.casino.ui.screens.dashboard.home.HomeAction
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.materializeModifier

class HomeScreenContent(val viewModel: CasinoViewModel) : Function2<UiComposer, Int, Unit> {

    override fun invoke(composer: UiComposer, changed: Int) {
        // The low bits of changed let the composer decide whether the body must run. When it need
        // not run, the else branch skips the whole group.
        if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
            val categories = LiveDataAdapters.observeAsState(viewModel.categoriesLiveData, emptyList(), composer, 48)
            val categoryItem = LiveDataAdapters.observeAsState(viewModel.categoryItemLiveData, null, composer, 48)
            val selectedCategory = LiveDataAdapters.observeAsState(
                viewModel.selectedCategoryState,
                HomeScreenCategory.ForYou,
                composer,
                48
            )
            val headerItem = LiveDataAdapters.observeAsState(viewModel.headerItemLiveData, null, composer, 48)
            val fillModifier = androidx.compose.ui.Modifier.fillMaxWidth()
            // Node setup that follows: a node is created on first insertion and reused afterwards.
            // Its measure policy, local map, key hash and modifier are then written through the
            // updater.
            val measurePolicy = BoxLayout.measurePolicy(ContentAlignment.Defaults.start, false)
            val keyHash = composer.currentKeyHash()
            val localMap = composer.currentLocalMap()
            val modifier = composer.materializeModifier(fillModifier)
            val factory = ComposeNode.Companion.nodeFactory
            // A missing applier is reported through ComposerErrors before the node is started.
            if (composer.getApplier() == null) {
                ComposerErrors.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.isInserting()) composer.createNode(factory) else composer.useNode()
            ComposeUpdater.set(composer, measurePolicy, ComposeNode.Companion.setMeasurePolicy)
            ComposeUpdater.set(composer, localMap, ComposeNode.Companion.setLocalMap)
            val setKeyHash = ComposeNode.Companion.setKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) ComposeGroupReset.reset(keyHash, composer, keyHash, setKeyHash)
            ComposeUpdater.set(composer, modifier, ComposeNode.Companion.setModifier)
            val instanceChanged = composer.changedInstance(viewModel)
            // The remembered slot holds the onAction reference. UiComposer.Companion.empty marks a
            // slot that has never been filled.
            var onAction = composer.rememberedValue()
            if (instanceChanged || onAction == UiComposer.Companion.empty) {
                onAction = viewModel::onAction
                composer.updateRememberedValue(onAction)
            }
            // The boolean argument is true only when the current brand equals the specific Brand
            // constant compared here.
            FilterRow(
                null,
                categoryItem.value,
                selectedCategory.value,
                categories.value,
                headerItem.value,
                Brand.current() == Brand.Betarabia,
                onAction as (HomeAction) -> Unit,
                composer,
                33344
            )
            // Closes the node opened by startReusableNode.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
