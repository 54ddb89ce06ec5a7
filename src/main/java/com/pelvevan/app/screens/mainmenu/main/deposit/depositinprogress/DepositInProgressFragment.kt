/*
 * Shows the deposit-in-progress screen, whose view model is built from the Data navigation
 * argument, and reacts to that view model's navigation events. A result event closes any open
 * popup and moves to the deposit result screen. Error, success and unverified events each swap the
 * current popup for a result popup; these differ only in title, message and image. The popupWindow
 * field is state shared between these branches and the popup's own button callbacks.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress

import android.os.Parcelable
import android.widget.PopupWindow
import androidx.annotation.Keep
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress.DepositInProgressViewModel.Navigation
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import com.pelvevan.app.databinding.FragmentDepositInProgressBinding
import depositresult.DepositResultParams
import kotlinx.parcelize.Parcelize
import lt.betsafe.casino.R
import unnamed.BaseFragment
import unnamed.SlideDirection as ScreenAnimation
import unnamed.navigateWithAnimation
import unnamed.observe
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class DepositInProgressFragment : BaseFragment<DepositInProgressViewModel, FragmentDepositInProgressBinding>(
    FragmentDepositInProgressBinding::inflate,
) {

    /**
     * The delegate is lazy, so navArgs can be read here even though it is declared below. The Data
     * argument is passed to Koin as the view model's construction parameter.
     */
    override val viewModel by viewModel<DepositInProgressViewModel> { parametersOf(navArgs.data) }

    /**
     * Reads the fragment's navigation arguments. Data must have been supplied by whoever navigated
     * here.
     */
    private val navArgs by navArgs<DepositInProgressFragmentArgs>()

    /**
     * Null until the first popup is shown. Afterwards it holds the most recent popup so that later
     * events and that popup's buttons can dismiss it.
     */
    private var popupWindow: PopupWindow? = null

    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.navigationEvents) { event ->
            when (event) {
                is Navigation.NavigateToResult -> {
                    // Closes any result popup before leaving, so it is not left open once the
                    // destination changes.
                    popupWindow?.dismiss()

                    // The result screen receives the bank and request ids, plus the event's
                    // parameters wrapped as an in-progress source, and slides in from the right.
                    findNavController().navigateWithAnimation(
                        DepositResultParams(
                            event.bankId,
                            DepositSource.InProgress(event.parameters),
                            event.depositRequestId,
                        ),
                        ScreenAnimation.RIGHT,
                    )
                }
                // The button lambdas read popupWindow when clicked, not when created, so they
                // dismiss whichever popup is current at that moment.
                Navigation.Error -> {
                    popupWindow?.dismiss()
                    // Only one popup is kept at a time: the previous one is dismissed before the
                    // new one replaces the reference.
                    popupWindow = requireActivity().showResultPopup(
                        context = requireContext(),
                        rootView = view,
                        title = getString(R.string.deposit_result_title_error),
                        text = getString(R.string.deposit_result_message_error),
                        image = requireContext().getDrawable(R.drawable.error),
                        primaryButtonText = getString(R.string.close),
                        primaryButtonClick = { popupWindow?.dismiss() },
                        onCloseClick = { popupWindow?.dismiss() },
                    )
                }
                // Same flow as the error case, but with the success title, message and image.
                Navigation.Success -> {
                    popupWindow?.dismiss()
                    popupWindow = requireActivity().showResultPopup(
                        context = requireContext(),
                        rootView = view,
                        title = getString(R.string.deposit_result_title_success),
                        text = getString(R.string.deposit_result_message_success),
                        image = requireContext().getDrawable(R.drawable.correct),
                        primaryButtonText = getString(R.string.close),
                        primaryButtonClick = { popupWindow?.dismiss() },
                        onCloseClick = { popupWindow?.dismiss() },
                    )
                }
                // Same flow again, with the unverified texts and a warning icon.
                Navigation.Unverified -> {
                    popupWindow?.dismiss()
                    popupWindow = requireActivity().showResultPopup(
                        context = requireContext(),
                        rootView = view,
                        title = getString(R.string.deposit_result_title_unverified),
                        text = getString(R.string.deposit_result_message_unverified),
                        image = requireContext().getDrawable(R.drawable.ic_warning),
                        primaryButtonText = getString(R.string.close),
                        primaryButtonClick = { popupWindow?.dismiss() },
                        onCloseClick = { popupWindow?.dismiss() },
                    )
                }
            }
        }
    }

    override fun setupViews() {
        // Loads the progress drawable into the view.
        binding.progressBar.setImageResource(R.drawable.progress)
    }

    /**
     * Parcelize generates the Parcelable code that lets this class travel as a navigation
     * argument. Keep stops the class from being removed or renamed by code shrinking.
     */
    @Keep
    @Parcelize
    data class Data(
        val depositRequestId: DepositRequestId,
        val bankId: BankId,
        val depositSuccessParameters: Map<String, String>,
    ) : Parcelable
}
