/*
 * Shows a dynamic account verification form for one section inside a Compose view hosted by a
 * view-binding fragment. The section type and optional email verification code come from the
 * navigation arguments, and formConfiguration turns them into the parameters Koin passes to the
 * view model. The section must have a configuration id, because formConfiguration asserts it is
 * non-null. Each edit rewrites the view model's state items through the injected field rules,
 * submit runs processStepData, and navigation actions go to FormStateActionHandler.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountVerificationFormArgs
import unnamed.AuthRepository
import unnamed.BaseViewBindingFragment
import unnamed.FragmentCommonComposeBinding
import unnamed.PersonalDetailsKycFormConfiguration
import unnamed.RegistrationFieldValidator

class AccountVerificationDynamicFormFragment :
    BaseViewBindingFragment<AuthRepository, FragmentCommonComposeBinding>(FragmentCommonComposeBinding::inflate) {
    /**
     * The view model is resolved lazily on first access, so args is read only once the fragment
     * has its navigation arguments.
     */
    override val viewModel: AuthRepository by viewModel { parametersOf(formConfiguration(args.sectionType, args.emailVerificationCode)) }

    val args: AccountVerificationFormArgs by navArgs()

    private val fieldRules: RegistrationFieldValidator by inject()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Each input goes through the field rules, as the form's view model expects its items.
        binding.composeView.setContent {
            DynamicFormContent(
                uiModel = viewModel.state,
                sectionType = args.sectionType,
                onInput = { name, value ->
                    viewModel.state.update {
                        it.copy(items = fieldRules.updateFieldsForInput(it.items, name, value, false, viewModel::handleEvent))
                    }
                },
                onSubmit = { viewLifecycleOwner.lifecycleScope.launch { viewModel.processStepData() } },
                onAction = FormStateActionHandler(this),
            )
        }
    }
}

/** The form's settings for a section: its form id, the activation code's resend, the financial step. */
internal fun formConfiguration(type: AccountVerificationSectionType, emailVerificationCode: String?) =
    PersonalDetailsKycFormConfiguration(
        type.configurationId!!,
        true,
        type.activationCodeSubmitTranslationKey != null,
        emailVerificationCode,
        SectionCompletionCheck(type),
        type == AccountVerificationSectionType.FinancialStatus,
    )
