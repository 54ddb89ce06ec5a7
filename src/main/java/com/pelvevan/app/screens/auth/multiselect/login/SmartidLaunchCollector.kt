/*
 * Blocks the popover state for verification reasons, but only when the flow mode is verification
 * or reverification.
 */
package com.pelvevan.app.screens.auth.multiselect.login

import unnamed.BlockReason

internal suspend fun SmartidLaunchCollector(viewModel: LoginViewModel) {
    if (viewModel.flowMode == FlowMode.VerificationFlowMode || viewModel.flowMode == FlowMode.ReverificationFlowMode) {
        viewModel.popoverState.block(BlockReason.Verification)
    }
}
