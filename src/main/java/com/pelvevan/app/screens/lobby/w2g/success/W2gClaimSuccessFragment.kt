package com.pelvevan.app.screens.lobby.w2g.success

import com.pelvevan.app.R
import unnamed.BaseViewBindingFragment
import unnamed.DefaultViewModel
import unnamed.FragmentCommonBinding
import unnamed.findNavController
import unnamed.navigateBack
import unnamed.viewModelDelegate

internal class W2gClaimSuccessFragment :
    BaseViewBindingFragment<DefaultViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel: DefaultViewModel by viewModelDelegate()

    override fun setupViews() {
        // The success message reuses the error banner layout; its single action button is the only
        // way out of this screen.
        showErrorBanner(
            title = R.string.feature_campaign_w2g_claim_success,
            description = R.string.feature_campaign_w2g_claim_success_message,
            actionLabel = R.string.back_button_done
        ) {
            // Pops back with no result, so the previous screen receives nothing from the claim.
            findNavController().navigateBack(this, null)
        }
    }
}
