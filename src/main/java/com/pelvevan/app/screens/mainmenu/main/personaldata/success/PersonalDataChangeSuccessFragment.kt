package com.pelvevan.app.screens.mainmenu.main.personaldata.success

import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewBindingFragment
import unnamed.FragmentCommonBinding
import unnamed.PersonalDataChangeSuccessViewModel

class PersonalDataChangeSuccessFragment :
    BaseViewBindingFragment<FragmentCommonBinding, PersonalDataChangeSuccessViewModel>(FragmentCommonBinding::inflate) {

    override val viewModel by viewModel<PersonalDataChangeSuccessViewModel>()

    override fun setupViews() {
        // The success message reuses the error banner, and its button runs the view model's retry.
        showErrorBanner(
            title = R.string.info_title,
            description = R.string.alert_message_personal_data_changed,
            buttonText = 2132082689,
            retry = { viewModel.retry() }
        )
    }
}
