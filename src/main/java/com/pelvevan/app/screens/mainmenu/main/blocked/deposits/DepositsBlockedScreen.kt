package com.pelvevan.app.screens.mainmenu.main.blocked.deposits

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.InfoCard
import unnamed.formatStringResource
import unnamed.launchFlowWithDefaults

/** Deposits are blocked (KYC check 6 failed): one info card whose link opens the account verification. */
@Composable
fun DepositsBlockedScreen(viewModel: DepositsBlockedViewModel) {
    // Each tap launches the event again, so repeated taps send repeated events.
    val onLinkClick = remember(viewModel) { { viewModel.launchFlowWithDefaults { emitOpenAccountVerification(viewModel) }; Unit } }
    InfoCard(
        title = formatStringResource("deposit_page_title"),
        message = formatStringResource("kyc_verified_6_failed_title"),
        subMessage = formatStringResource("kyc_verified_6_failed_desc"),
        buttonTitle = formatStringResource("kyc_verified_6_failed_link"),
        onNextClick = onLinkClick,
    )
}
