package com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc

import android.os.Bundle
import android.view.View
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.FragmentCommonComposeBinding
import unnamed.ProfileViewModel

/**
 * Hosts a compose screen for KYC personal details inside the shared compose binding, backed by its
 * own ProfileViewModel.
 */
class PersonalDetailsKycFragment :
    BaseViewBindingFragment<ProfileViewModel, FragmentCommonComposeBinding>(FragmentCommonComposeBinding::inflate) {
    private val profileViewModel by viewModel<ProfileViewModel> { parametersOf() }

    override val viewModel: ProfileViewModel
        get() = profileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            PersonalDetailsKycScreen(viewModel = profileViewModel)
        }
    }
}
