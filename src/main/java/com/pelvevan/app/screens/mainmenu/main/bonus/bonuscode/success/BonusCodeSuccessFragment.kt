package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.BonusCodeSuccessViewModel

class BonusCodeSuccessFragment : BaseViewBindingFragment<BonusCodeSuccessViewModel, FragmentCommonBinding>(
    FragmentCommonBinding::inflate
) {
    override val viewModel: BonusCodeSuccessViewModel by viewModel()

    /**
     * The error banner layout is reused to show a success message, and its button closes the
     * screen.
     */
    override fun setupViews() {
        showErrorBanner(
            this,
            titleRes = R.string.bonus_code_success_title,
            descriptionRes = R.string.bonus_code_success_desc,
            buttonRes = R.string.finish_button,
        ) { finish() }
    }

    /**
     * The result is set before navigating up, so the bonus list receives it once this screen is
     * popped.
     */
    private fun finish() {
        setFragmentResult("ADD_BONUS_CODE_REQUEST", bundleOf("ADD_BONUS_CODE_RESULT" to 1))
        findNavController().navigateUp()
    }
}
