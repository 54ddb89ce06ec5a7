/*
 * Runs the W2g form screen on BaseFragment, using the binding built by BindingInflater. Each view
 * model stream is handed to a small observer object that holds this fragment. Those observers
 * reach back through the fragment's binding and fileUriProvider, which is why the provider is
 * public. Fragment results under the key "range" go to DateRangeResultListener. setupViews wires
 * the paged list, pull-to-refresh and the throttled date range tap.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.jvm.internal.Ref
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.DateRangeClickListener
import unnamed.FileUriProvider
import unnamed.FragmentResults
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.FragmentW2gFormBinding
import unnamed.PaginationScrollListener
import unnamed.RefreshListener
import unnamed.W2gFormAdapter
import unnamed.W2gPageLoadCallback
import unnamed.DateRangeResultListener
import unnamed.LoadingObserver
import unnamed.StartPickerObserver
import unnamed.EndPickerObserver
import unnamed.SubmittingObserver
import unnamed.observeInFragment
import unnamed.setOnThrottledClickListener

class W2gFormFragment : BaseFragment<W2gFormViewModel, FragmentW2gFormBinding>(
    bindingInflater = BindingInflater
) {

    override val viewModel: W2gFormViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel.run {
            observeInFragment(isLoading, LoadingObserver(this@W2gFormFragment))
            observeInFragment(isSubmitting, SubmittingObserver(this@W2gFormFragment, 2))

            observeInFragment(isStartPickerOpen, StartPickerObserver(this@W2gFormFragment, 3))
            observeInFragment(isEndPickerOpen, EndPickerObserver(this@W2gFormFragment, 1))

            observeInFragment(items, ItemsObserver(this@W2gFormFragment))
            observeInFragment(events, NavigationHandler(this@W2gFormFragment))

            observeInFragment(dateRange, DateRangeObserver(this@W2gFormFragment))
            observeInFragment(exportFile, PdfFileObserver(this@W2gFormFragment))
        }
    }

    val fileUriProvider: FileUriProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FragmentResults.listen(this, "range", DateRangeResultListener(this))
    }

    override fun setupViews() {
        with(binding.recyclerView) {
            // ItemsObserver casts the adapter back to W2gFormAdapter, so it must stay that type.
            // Each row's download tap goes to viewModel.downloadButtonClicked.
            adapter = W2gFormAdapter(viewModel::downloadButtonClicked)
            layoutManager = LinearLayoutManager(requireContext())
            // Tells RecyclerView that changes to its items do not alter its own size, so
            // submitting new lists does not relayout the list view itself.
            setHasFixedSize(true)
            addOnScrollListener(PaginationScrollListener(Ref.ObjectRef(), W2gPageLoadCallback(this@W2gFormFragment)))
        }

        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        binding.dateRangeText.setOnThrottledClickListener(DateRangeClickListener(this, 1))
    }
}
