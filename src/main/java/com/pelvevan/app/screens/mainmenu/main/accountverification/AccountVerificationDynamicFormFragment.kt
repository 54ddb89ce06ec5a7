package com.pelvevan.app.screens.mainmenu.main.accountverification

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AccountVerificationFormArgs
import unnamed.AuthRepository
import base.BaseViewBindingFragment
import unnamed.FragmentCommonComposeBinding

/**
 * Hosts a Compose form inside a view-binding layout, for the configuration id passed in the
 * navigation args.
 */
class AccountVerificationDynamicFormFragment :
    BaseViewBindingFragment<FragmentCommonComposeBinding>(FragmentCommonComposeBinding::inflate) {
    /**
     * The view model is built from args, so args must be readable when the view model is first
     * accessed.
     */
    override val viewModel: AuthRepository by viewModel { parametersOf(args) }

    val args: AccountVerificationFormArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The providers are lambdas so the composable reads formStateMapperFlow when it needs it,
        // not at setup.
        binding.composeView.setContent {
            DynamicFormContent(
                uiModel = viewModel.dynamicForm,
                formStateMapperProvider = { viewModel.formStateMapperFlow },
                formId = viewModel.dynamicFormId,
                configurationId = args.configurationId,
                onAction = FormStateActionHandler(this),
                onDismiss = DismissDialogAction(this)
            )
        }
    }
}
