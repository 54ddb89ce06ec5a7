/*
 * Shows a list of transaction summary rows and the selected date range, all driven by
 * TransactionSummaryViewModel. observeViewModel wires the view model's rows, range text, progress,
 * tooltip events and navigation to the views. In the other direction, the fragment passes
 * date-range clicks and row taps to the view model, and it hands pull-to-refresh to
 * SwipeRefreshListener. The adapter is kept in a field that outlives the view: it is created once,
 * attached again to each new view, detached in onDestroyView and dropped only in onDestroy. A
 * listener for the "range" fragment result is registered in onCreate.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionsummary

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel.Navigation
import com.pelvevan.domain.models.transactions.DateRange
import unnamed.BaseFragment
import unnamed.slideNavOptions
import unnamed.ClickBinder
import unnamed.SummaryRowAdapter
import unnamed.DateRangeFormatter
import unnamed.FragmentResults
import unnamed.FragmentTransactionSummaryBinding
import unnamed.SlideDirection
import unnamed.SummaryRow
import unnamed.SwipeRefreshListener
import unnamed.ToRangeDirection
import unnamed.TransactionSummaryRangeListener
import unnamed.TransactionSummaryViewHolder
import unnamed.fragmentNavController
import unnamed.observeInFragment
import unnamed.showPopupMessage
import unnamed.viewModelMain

class TransactionSummaryFragment : BaseFragment<TransactionSummaryViewModel, FragmentTransactionSummaryBinding>(FragmentTransactionSummaryBinding::inflate) {

    override val viewModel by viewModelMain<TransactionSummaryViewModel>()
    /**
     * Kept across view recreation so it is reused; null before the first setupViews and after
     * onDestroy.
     */
    private var adapter: SummaryRowAdapter? = null

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(this, viewModel.summaryRows, ::setItems)

        observeInFragment(this, viewModel.navigation, ::handleNavigation)

        observeInFragment(this, viewModel.dateRange, ::onDateRange)

        // The swipe-refresh spinner mirrors progressVisible.
        observeInFragment(this, viewModel.progressVisible) { binding.refresh.isRefreshing = it }

        observeInFragment(this, viewModel.tooltips, ::showTooltip)

        // rangeEnabled decides whether the pull-to-refresh gesture is enabled, not the range text.
        observeInFragment(this, viewModel.rangeEnabled) { binding.refresh.isEnabled = it }
    }

    private fun setItems(summaryRows: List<SummaryRow>) {
        // Rows that arrive while the adapter is null are dropped.
        adapter?.submitList(summaryRows)
    }

    private fun handleNavigation(navigation: Navigation) {
        when (navigation) {
            is Navigation.Range -> {
                fragmentNavController.navigate(
                    ToRangeDirection(navigation.data),
                    slideNavOptions(SlideDirection.RIGHT, null, false, fragmentNavController)
                )
            }
        }
    }

    private fun onDateRange(dateRange: DateRange) {
        binding.dateRange.text = DateRangeFormatter.format(dateRange, requireContext())
    }

    private fun showTooltip(type: TransactionSummaryViewModel.Type) {
        // The row is found by enum ordinal, so the adapter's rows must follow Type's order; for
        // example, BETS (ordinal 2) is the third row. The cast requires that row's view holder to
        // exist.
        val row = binding.recycler.findViewHolderForAdapterPosition(type.ordinal) as TransactionSummaryViewHolder
        showPopupMessage(type.valueResId, row.binding.dateRange)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered once per fragment instance, before any view exists.
        setupRangeListener()
    }

    override fun onDestroy() {
        adapter = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the old view go while the adapter itself stays in the field
        // for the next view.
        binding.recycler.adapter = null
        super.onDestroyView()
    }

    // region Views setup

    private fun setupRangeListener() {
        FragmentResults.listen(
            this@TransactionSummaryFragment,
            "range",
            TransactionSummaryRangeListener(this@TransactionSummaryFragment)
        )
    }

    override fun setupViews() {
        binding.initRecycler()
        binding.initDate()
        initRefresh()
    }

    private fun FragmentTransactionSummaryBinding.initRecycler() {
        val recycler = recycler
        with(recycler) {
            // Reuses the saved adapter or creates one whose tap handler sends the row's Type to
            // the tooltips event, which showTooltip then receives.
            val adapter = this@TransactionSummaryFragment.adapter ?: SummaryRowAdapter(requireContext()) { type -> viewModel.tooltips.value = type }.also {
                this@TransactionSummaryFragment.adapter = it
            }
            // An adapter is attached only when the recycler has none, so one that is already bound
            // is not replaced.
            if (this.adapter == null) {
                this.adapter = adapter
            }

            if (layoutManager == null) {
                layoutManager = LinearLayoutManager(this@TransactionSummaryFragment.context, RecyclerView.VERTICAL, false)
            }
        }
    }

    private fun FragmentTransactionSummaryBinding.initDate() {
        ClickBinder.bind(dateRange) { viewModel.onDateRangeClick() }
    }

    private fun initRefresh() {
        binding.refresh.setOnRefreshListener(SwipeRefreshListener(this@TransactionSummaryFragment))
    }

    // endregion

}
