package com.pelvevan.app.screens.mainmenu.main.transactionhistory.range

import androidx.core.os.bundleOf
import com.pelvevan.app.databinding.FragmentCommonDateRangePickerBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BaseViewBindingFragment
import unnamed.FragmentNavController
import unnamed.FragmentResultSender
import unnamed.observeInFragment

class CommonDateRangePickerFragment : BaseViewBindingFragment<FragmentCommonDateRangePickerBinding, CommonDateRangePickerViewModel>(FragmentCommonDateRangePickerBinding::inflate) {

    /**
     * The fragment arguments are passed unchanged as the view model's construction parameter.
     */
    override val viewModel : CommonDateRangePickerViewModel by viewModel { parametersOf(arguments) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.actions, ::onNavigation)
    }

    private fun onNavigation(navigation: CommonDateRangePickerViewModel.Navigation) {
        when (navigation) {
            is CommonDateRangePickerViewModel.Navigation.Confirm -> {
                // The result is sent under request key "range" with the range stored at
                // "rangeKey"; a listener must use both exact strings to receive it.
                FragmentResultSender.send(
                    bundle = bundleOf(
                        "rangeKey" to navigation.range
                    ),
                    fragment = this,
                    requestKey = "range"
                )
                // Popping happens only after the result is sent, so the previous screen gets the
                // range as it resumes.
                FragmentNavController.navController(this).popBackStack()
            }
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            DateRangePickerContent(viewModel = viewModel)
        }
    }
}
