package com.pelvevan.app.screens.mainmenu.main.bonus

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import unnamed.BrandThemeProvider
import unnamed.MenuRow

/**
 * The bonus menu's content in the brand's theme: its two rows (the main menu's rows), the bonuses' settings (the bonus
 * code, as the fragment's OpenBonusCode navigation opens it) and the bonus history (the main
 * menu's action_show_history, as the bonus list opens it).
 */
@Composable
fun MyBonusMenuContent(fragment: MyBonusMenuFragment) {
    BrandThemeProvider {
        Column(modifier = Modifier.fillMaxWidth()) {
            MenuRow(iconRes = null, title = fragment.resolveString(R.string.bonuses_settings), onClick = {
                (fragment.getViewModel() as MyBonusMenuViewModel).navigation.value = MyBonusMenuViewModel.Navigation.OpenBonusCode
            })
            MenuRow(iconRes = null, title = fragment.resolveString(R.string.bonus_history), onClick = {
                fragment.findNavController().navigate(R.id.action_show_history)
            })
        }
    }
}
