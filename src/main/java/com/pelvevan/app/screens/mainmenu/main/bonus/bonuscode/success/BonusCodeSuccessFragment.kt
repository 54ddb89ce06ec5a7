/*
 * Shows a confirmation screen after a bonus code is redeemed. It reuses the common error-banner
 * layout with success title, description and finish-button strings, and the button sends a
 * fragment result.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success

import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.BonusCodeSuccessViewModel
import unnamed.FragmentResultAction

class BonusCodeSuccessFragment : BaseViewBindingFragment<BonusCodeSuccessViewModel, FragmentCommonBinding>(
    FragmentCommonBinding::inflate
) {
    /**
     * Koin's viewModel delegate resolves this lazily, on first access.
     */
    override val viewModel: BonusCodeSuccessViewModel by viewModel()

    override fun setupViews() {
        // The trailing lambda builds a FragmentResultAction for this fragment with 0 and invokes
        // it.
        showErrorBanner(
            this,
            titleRes = R.string.bonus_code_success_title,
            descriptionRes = R.string.bonus_code_success_desc,
            buttonRes = R.string.finish_button,
        ) { FragmentResultAction(this, 0).invoke() }
    }
}
