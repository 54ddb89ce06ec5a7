/*
 * Shows the confirmation screen after a winnings claim, using the shared common layout and its
 * view model. setupViews fills a banner with the success title, message and a done button, and the
 * button's callback returns to the previous screen through navigateBack.
 */
package com.pelvevan.app.screens.lobby.w2g.success

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.DefaultViewModel
import unnamed.navigateBack

internal class W2gClaimSuccessFragment :
    BaseViewBindingFragment<DefaultViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel: DefaultViewModel by viewModel()

    override fun setupViews() {
        showErrorBanner(
            this,
            titleRes = R.string.feature_campaign_w2g_claim_success,
            descriptionRes = R.string.feature_campaign_w2g_claim_success_message,
            buttonRes = R.string.back_button_done
        ) {
            findNavController().navigateBack(this, null)
        }
    }
}
