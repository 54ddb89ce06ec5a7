/*
 * Shows a confirmation that personal data was changed, using the shared banner with info title,
 * message and continue button. Clicking the button only calls the view model's retry. Back
 * navigation happens only when the view model's done stream emits, not directly from the click.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldata.success

import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.featurecommon.databinding.FragmentCommonBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.NavigationHelper
import unnamed.PersonalDataChangeSuccessViewModel
import unnamed.observeInFragment

class PersonalDataChangeSuccessFragment :
    BaseViewBindingFragment<PersonalDataChangeSuccessViewModel, FragmentCommonBinding>(FragmentCommonBinding::inflate) {

    override val viewModel by viewModel<PersonalDataChangeSuccessViewModel>()

    override fun setupViews() {
        showErrorBanner(
            this,
            titleRes = R.string.info_title,
            descriptionRes = R.string.alert_message_personal_data_changed,
            buttonRes = R.string.continue_text,
            onClick = { viewModel.retry() }
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.done) { NavigationHelper.navigateBack(findNavController(), this) }
    }
}
