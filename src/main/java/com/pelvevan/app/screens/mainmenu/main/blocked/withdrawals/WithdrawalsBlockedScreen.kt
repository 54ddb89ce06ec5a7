package com.pelvevan.app.screens.mainmenu.main.blocked.withdrawals

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import unnamed.InfoCard
import unnamed.formatStringResource
import unnamed.launchFlowWithDefaults

/** Withdrawals are blocked (KYC check 7 failed): one info card whose link opens the account verification. */
@Composable
fun WithdrawalsBlockedScreen(viewModel: WithdrawalsBlockedViewModel) {
    // Each tap launches the event again, so repeated taps send repeated events.
    val onLinkClick = remember(viewModel) { { viewModel.launchFlowWithDefaults { emitOpenAccountVerification(viewModel) }; Unit } }
    InfoCard(
        title = formatStringResource("withdrawal_page_title"),
        message = formatStringResource("kyc_verified_7_failed_title"),
        subMessage = formatStringResource("kyc_verified_7_failed_desc"),
        buttonTitle = formatStringResource("kyc_verified_7_failed_link"),
        onNextClick = onLinkClick,
    )
}
