/*
 * Emits a column layout node containing a bottom menu row and a divider. The row leaves out the
 * targets tied to the current type and, optionally, live casino items; picking an item goes to
 * onItemSelected.
 */
package unnamed
import androidx.compose.ui.materializeModifier

class FilterChipRow(
    private val type: NavigationTarget,
    private val onItemSelected: (NavigationTarget) -> Unit,
    private val hideLiveItems: Boolean
) : Function3<ContentScope, Composer, Int, Unit> {
    override fun invoke(scope: ContentScope, composer: Composer, changed: Int) {
        // The body runs unless the composer reports that it can skip, in which case it skips to
        // the group end.
        if (composer.shouldExecute(changed and 1, (changed and 0x11) != 16)) {
            // Column layout node holding the filtered menu and a divider
            val measurePolicy = ColumnPolicies.measurePolicy(Arrangement.top, Alignment.defaults.start, composer, 0)
            val keyHash = composer.currentKeyHash()
            val locals = composer.currentLocals()
            val modifier = composer.materializeModifier(androidx.compose.ui.Modifier)
            val factory = UiNode.Defaults.factory
            // Without an applier, invalidApplier is called before any node is started.
            if (composer.applier() == null) {
                ComposeErrors.invalidApplier()
            }
            composer.startNode()
            // A new node is created while inserting, and the existing node is reused during
            // recomposition.
            if (composer.isInserting()) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            NodeUpdater.set(composer, measurePolicy, UiNode.Defaults.setMeasurePolicy)
            NodeUpdater.set(composer, locals, UiNode.Defaults.setLocals)
            val setKeyHash = UiNode.Defaults.setKeyHash
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.isInserting() || composer.rememberedValue() != keyHash) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash)
            }
            NodeUpdater.set(composer, modifier, UiNode.Defaults.setModifier)

            // These targets are hidden for each type. For example, Sports and LiveSports both hide
            // Sports and LiveSports, and any other type hides nothing.
            val selectedMenuItemValues = when (type) {
                is NavigationTarget.Casino -> setOf(NavigationTarget.Casino(0), NavigationTarget.Casino(null))
                NavigationTarget.Sports -> setOf(NavigationTarget.Sports, NavigationTarget.LiveSports)
                NavigationTarget.LiveSports -> setOf(NavigationTarget.Sports, NavigationTarget.LiveSports)
                NavigationTarget.VirtualSports -> setOf(NavigationTarget.VirtualSports, NavigationTarget.LiveSports)
                NavigationTarget.BetGames -> setOf(NavigationTarget.BetGames, NavigationTarget.Casino(null))
                else -> emptySet()
            }

            BottomMenuComposables.menuRow(null, BottomMenuComposables.menuItems.filter { item ->
                val target = item.target
                // An item is dropped if its target is in the hidden set or, when hideLiveItems is
                // true, if it is a Casino target in Live mode.
                target !in selectedMenuItemValues &&
                    !(hideLiveItems && target is NavigationTarget.Casino && target.navigation.mode == ScreenMode.Live)
            }, LocalsAccessor.colors(composer).menuBackground, LocalsAccessor.colors(composer).menuSelected,
                LocalsAccessor.colors(composer).menuUnselected, onItemSelected, composer, 0)
            LocalsAccessor.dimensions(composer)
            DividerComposable.divider(null, 1F, LocalsAccessor.colors(composer).divider, composer, 0, 1)
            // This closes the node opened by startNode above, and the two calls must stay paired.
            composer.endNode()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
