/*
 * Hosts the transaction filter screen in a Compose view and hands the chosen filters back to the
 * previous screen. The view model is built from the TransactionHistoryFilters in the "filters"
 * argument, and the composable edits the view model's state. A Confirm event on the view model's
 * events stream makes the fragment publish the result and then leave the screen.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.observeInFragment

class TransactionHistoryFiltersFragment : Fragment() {

    /**
     * Lazy: requireArguments runs on first access and throws if the fragment was created without
     * arguments.
     */
    private val viewModel:
            TransactionHistoryFiltersViewModel by viewModel { parametersOf(requireArguments().getParcelable<TransactionHistoryFilters>("filters")) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent { FilterContent(viewModel) }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.events, ::onNavigation)
    }

    private fun onNavigation(navigation: TransactionHistoryFiltersViewModel.Navigation) {
        when (navigation) {
            is TransactionHistoryFiltersViewModel.Navigation.Confirm -> {
                // The result goes out before navigateUp, under request key "filters" with the
                // filters stored at bundle key "filtersKey", so a listener must use both keys.
                setFragmentResult(
                    "filters",
                    bundleOf("filtersKey" to navigation.filters),
                )
                findNavController().navigateUp()
            }
        }
    }
}
