package com.pelvevan.app.screens.mainmenu.main.personaldetails.kyc

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.navigation.findNavController
import com.pelvevan.app.screens.mainmenu.main.accountverification.AccountVerificationSectionType
import com.pelvevan.app.screens.mainmenu.main.accountverification.DynamicFormContent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.mp.KoinPlatform
import unnamed.AuthRepository
import unnamed.RegistrationFieldValidator

/**
 * The KYC personal details of [PersonalDetailsKycFragment]: the personal-details form (the
 * additional-information section: address, city, postal code) drawn as the verification form draws
 * it, each input through the field rules, submit sending the step; back leaves it.
 */
@Composable
fun PersonalDetailsKycScreen(viewModel: AuthRepository) {
    val view = LocalView.current
    val fieldRules = remember { KoinPlatform.getKoin().get<RegistrationFieldValidator>() }
    val scope = rememberCoroutineScope()
    DynamicFormContent(
        uiModel = viewModel.state,
        sectionType = AccountVerificationSectionType.AdditionalInformation,
        onInput = { name, value ->
            viewModel.state.update { it.copy(items = fieldRules.updateFieldsForInput(it.items, name, value, false, viewModel::handleEvent)) }
        },
        onSubmit = { scope.launch { viewModel.processStepData() } },
        // Back and close leave the screen.
        onAction = { view.findNavController().popBackStack() },
    )
}
