package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode.success

import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BonusCodeSuccessViewModel

class BonusCodeSuccessFragment : BaseFragment<BonusCodeSuccessViewModel, FragmentCommonBinding>(
    FragmentCommonBinding::inflate
) {
    override val viewModel: BonusCodeSuccessViewModel by viewModel()

    /**
     * The error banner layout is reused to show a success message, and its button closes the
     * screen.
     */
    override fun setupViews() {
        showErrorBanner(
            title = R.string.bonus_code_success_title,
            message = R.string.bonus_code_success_desc,
            buttonText = R.string.finish_button,
            action = { finish() }
        )
    }
}
