/*
 * Shows the transaction history as Compose content driven by TransactionHistoryViewModel, and
 * turns the view model's navigation events into nav controller moves to the filter and date range
 * pickers. The pickers answer through fragment results, which the fragment hands to the view model
 * so it reloads the list. Screen errors are shown by the hosting activity when it is a BaseScreen.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.NavigationHelper
import unnamed.observeInFragment

/**
 * The transaction history of the main menu: the list, the date range and the type filters. The
 * range and filter pickers hand their choice back as fragment results ("range" / "filters").
 */
class TransactionHistoryFragment : Fragment() {

    /**
     * Koin supplies the view model, scoped to this fragment.
     */
    val viewModel: TransactionHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The listeners are set in onCreate, not with the view, so a result sent while the picker
        // is open still arrives when this fragment is back. A value that is missing or of another
        // type is dropped.
        setFragmentResultListener("range") { _, bundle ->
            (bundle.get("rangeKey") as? DateRange)?.let(viewModel::onDateRangeSelected)
        }
        setFragmentResultListener("filters") { _, bundle ->
            (bundle.get("filtersKey") as? TransactionHistoryFilters)?.let(viewModel::onFiltersSelected)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The composition is disposed with the fragment's view lifecycle, and each
            // onCreateView builds a new ComposeView.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { TransactionHistoryScreen(viewModel) }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeInFragment(viewModel.navigation, ::handleNavigation)
        observeInFragment(viewModel.screenErrors) { error -> (activity as? unnamed.BaseScreen<*, *>)?.showError(error) }
    }

    /**
     * Each target is opened only when NavigationHelper.canNavigate approves that action for the
     * controller; otherwise the event is dropped.
     */
    private fun handleNavigation(navigation: TransactionHistoryViewModel.Navigation) {
        val controller = findNavController()
        when (navigation) {
            is TransactionHistoryViewModel.Navigation.Filters ->
                if (NavigationHelper.canNavigate(controller, R.id.action_global_filter_transactions)) {
                    controller.navigate(R.id.action_global_filter_transactions, bundleOf("filters" to navigation.filters))
                }
            is TransactionHistoryViewModel.Navigation.Range ->
                if (NavigationHelper.canNavigate(controller, R.id.toRange)) {
                    controller.navigate(R.id.toRange, bundleOf("range" to navigation.data))
                }
        }
    }
}
