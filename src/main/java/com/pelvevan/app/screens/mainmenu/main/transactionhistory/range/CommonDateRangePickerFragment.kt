/*
 * Hosts the Compose date range picker for a DateRangePickerData passed under the "range" argument,
 * and hands the picked range back to the caller. The view model receives that argument through
 * Koin. On a Confirm action, the range is sent as a fragment result under request key "range" with
 * bundle key "rangeKey", and the fragment then pops itself off the back stack.
 */
package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import androidx.core.os.bundleOf
import com.pelvevan.app.databinding.FragmentCommonDateRangePickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import androidx.navigation.fragment.findNavController
import unnamed.BaseFragment
import unnamed.FragmentResultSender
import unnamed.observeInFragment

class CommonDateRangePickerFragment : BaseFragment<DateRangePickerViewModel, FragmentCommonDateRangePickerBinding>(FragmentCommonDateRangePickerBinding::inflate) {

    /**
     * requireArguments throws if the fragment was opened without arguments.
     */
    override val viewModel : DateRangePickerViewModel by viewModel { parametersOf(requireArguments().getParcelable<DateRangePickerData>("range")) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.actions, ::onNavigation)
    }

    private fun onNavigation(navigation: DateRangePickerViewModel.Action) {
        when (navigation) {
            is DateRangePickerViewModel.Action.Confirm -> {
                FragmentResultSender.send(
                    bundle = bundleOf(
                        "rangeKey" to navigation.range
                    ),
                    fragment = this,
                    requestKey = "range"
                )
                findNavController().popBackStack()
            }
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            DateRangePickerHost(viewModel = viewModel)
        }
    }
}
