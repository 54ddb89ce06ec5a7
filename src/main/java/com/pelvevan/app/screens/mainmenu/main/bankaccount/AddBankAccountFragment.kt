/*
 * Hosts the bank-account form in a ComposeView and builds BankAccountViewModel from the navigation
 * arguments isEdit and validTo. It listens to the view model's result events and navigates back
 * when Success arrives.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AddBankAccountArgs
import unnamed.BaseFragment
import unnamed.FragmentAddBankAccountBinding
import unnamed.navigateBack
import unnamed.observeEvents

class AddBankAccountFragment : BaseFragment<BankAccountViewModel, FragmentAddBankAccountBinding>(AddBankAccountInflater) {

    private val args by navArgs<AddBankAccountArgs>()

    /**
     * args is read lazily, so the navigation arguments are first needed when the view model is
     * created on first access.
     */
    override val viewModel: BankAccountViewModel by viewModel { parametersOf(args.isEdit, args.validTo) }

    override fun observeViewModel() {
        super.observeViewModel()

        observeEvents(viewModel.result, ::handleNavigation)

    }

    /**
     * Every state other than Success is ignored, so the user stays on this screen.
     */
    private fun handleNavigation(navigation: BankAccountViewModel.BankAccountState) = when (navigation) {
        BankAccountViewModel.BankAccountState.Success -> findNavController().navigateBack(this)
        else -> Unit
    }

    override fun setupViews() {
        binding.composeView.setContent {

            AddBankAccountScreen(viewModel)

        }
    }

}
