/*
 * Handles the tax information menu's two entries. The W-2G entry navigates at once. The statement
 * entry first reads the win/loss balances and then navigates, and winLossStatement formats those
 * balances into the message text.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation

import android.content.Context
import com.pelvevan.app.R
import unnamed.BaseViewModel
import unnamed.CurrencyFormatter2
import unnamed.PostableLiveData
import unnamed.ProfileRepository
import unnamed.SingleLiveEvent
import unnamed.StringResources
import unnamed.WinLossBalanceDto
import unnamed.launchFlowWithDefaults

/** The tax information menu: the W-2G forms and the player's win/loss statement. */
class TaxInformationViewModel(private val repository: ProfileRepository) : BaseViewModel() {

    sealed class Navigation {
        data object W2gForm : Navigation()
        data object WinLossStatement : Navigation()
    }

    val navigation = SingleLiveEvent<Navigation>()
    val winLoss = PostableLiveData<WinLossBalanceDto>()

    fun onW2gFormClick() {
        navigation.value = Navigation.W2gForm
    }

    /** Reads the statement, then shows it. */
    fun onWinLossStatementClick() {
        // The balances are stored before navigating, so the statement screen finds them in
        // winLoss. If the read fails, the error dialog shows and no navigation happens.
        launchFlowWithDefaults(::setLoading, ::showErrorDialog) {
            winLoss.value = repository.getWinLoss()
            navigation.value = Navigation.WinLossStatement
        }
    }

    fun winLossStatement(context: Context): String {
        val balances = winLoss.value
        // A missing balance, or no statement read yet, shows as "-".
        fun amount(value: java.math.BigDecimal?) = value?.let { CurrencyFormatter2.formatAmount(it, false) } ?: "-"
        return StringResources.getString(context, R.string.win_loss_statement_message, amount(balances?.winningsBalance), amount(balances?.lossesBalance))
    }
}
