/*
 * Renders a fragment's Compose content, chosen by variant. Variant 0 shows the account settings
 * route for that fragment's view model. Any other value shows the bonus menu as a column of two
 * action cards. The fragment must match the variant, because each branch casts it and a mismatch
 * throws ClassCastException.
 */
package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsFragment
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsRoute
import com.pelvevan.app.screens.mainmenu.main.bonus.MyBonusMenuFragment

class ScreenContentLambda2(
    @JvmField val fragment: BaseFragment,
    @JvmField val variant: Int,
) {

    @Composable
    operator fun invoke() {
        when (variant) {
            0 -> AccountSettingsRoute((fragment as AccountSettingsFragment).viewModel)
            else -> {
                val bonusFragment: BaseFragment = fragment as MyBonusMenuFragment
                Column(modifier = Modifier.fillMaxWidth()) {
                    val firstTitle = bonusFragment.resolveString(2132083734)
                    // remember, keyed on the fragment, keeps each click handler across
                    // recompositions and builds a new one only when the fragment changes.
                    val firstOnClick = remember(bonusFragment) { FragmentActionLambda(bonusFragment, 2) }
                    ActionCard(firstTitle, onClick = firstOnClick)
                    val secondTitle = bonusFragment.resolveString(2132082857)
                    val secondOnClick = remember(bonusFragment) { FragmentMenuActionLambda(bonusFragment, 3) }
                    ActionCard(secondTitle, onClick = secondOnClick)
                }
            }
        }
    }
}
