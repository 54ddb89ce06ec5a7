/*
 * Hosts a Compose screen inside a view-binding fragment: Koin supplies a ProfileViewModel seeded
 * with the form configuration for the AdditionalInformation section. The viewModel override
 * exposes that instance to the base class, and the same instance is handed to
 * PersonalDetailsKycScreen once the view exists.
 */
package com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc

import android.os.Bundle
import android.view.View
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import com.pelvevan.app.screens.mainmenu.main.accountverification.formConfiguration
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AuthRepository as ProfileViewModel
import unnamed.BaseViewBindingFragment
import unnamed.FragmentCommonComposeBinding

class PersonalDetailsKycFragment :
    BaseViewBindingFragment<ProfileViewModel, FragmentCommonComposeBinding>(FragmentCommonComposeBinding::inflate) {
    /**
     * The Koin delegate builds the view model on first access, so formConfiguration runs only
     * then; null is passed as its second argument.
     */
    private val profileViewModel by viewModel<ProfileViewModel> { parametersOf(formConfiguration(AccountVerificationSectionType.AdditionalInformation, null)) }

    override val viewModel: ProfileViewModel
        get() = profileViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.composeView.setContent {
            PersonalDetailsKycScreen(viewModel = profileViewModel)
        }
    }
}
