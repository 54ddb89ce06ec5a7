/*
 * Renders the marketing consent settings screen from three view-model streams: a loading flag,
 * one-shot navigation events and a MarketingState. Each state is mapped onto six toggle buttons
 * whose changes call back into the view model. Navigation events go back, show a success popup, or
 * open the privacy policy in a web view with a right slide animation. setupViews sets the safety
 * button's description once at creation, and on every brand except ALTERNATIVE the partner name in
 * it becomes a clickable, underlined link.
 */
package com.pelvevan.app.screens.mainmenu.main.changemarketing

import android.text.SpannableStringBuilder
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentChangeMarketingBinding
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.DialogHelper
import unnamed.MarketingState
import unnamed.SlideAnimation
import unnamed.SlideDirection
import unnamed.addClickablePart
import unnamed.buildNavOptions
import unnamed.SuccessPopupPrimaryAction
import unnamed.SuccessPopupSecondaryAction
import unnamed.WebViewScreenData
import unnamed.navigateBack
import unnamed.observeInFragment
import unnamed.WebViewDirections
import unnamed.navigateSafe

class ChangeMarketingFragment : BaseViewBindingFragment<ChangeMarketingViewModel, FragmentChangeMarketingBinding>(FragmentChangeMarketingBinding::inflate) {
    val changeMarketingViewModel: ChangeMarketingViewModel by viewModel()

    internal val webViewModel: WebViewScreenData by inject()

    override val viewModel: ChangeMarketingViewModel
        get() = changeMarketingViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(changeMarketingViewModel.marketingLoading) {
            binding.progressLayout.isVisible = it
        }

        observeInFragment(changeMarketingViewModel.navigationEvents) { event ->
            when(event) {
                ChangeMarketingViewModel.Navigation.Back -> findNavController().navigateBack(this@ChangeMarketingFragment)
                ChangeMarketingViewModel.Navigation.Success -> {
                    (activity as BaseScreen<*, *>).showPopup(
                        requireContext(),
                        view,
                        getString(R.string.login_success),
                        getString(R.string.success),
                        DialogHelper.getDrawable(requireContext(), R.drawable.ic_popup_error),
                        getString(R.string.close),
                        null,
                        SuccessPopupPrimaryAction(this@ChangeMarketingFragment),
                        null,
                        SuccessPopupSecondaryAction(this@ChangeMarketingFragment),
                        false
                    )
                }
                ChangeMarketingViewModel.Navigation.Safety -> {
                    // The target URL comes from the injected WebViewScreenData's privacyPolicy,
                    // and the slide comes in from the right.
                    findNavController().navigateSafe(
                        WebViewDirections(webViewModel.privacyPolicy),
                        buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false))
                    )
                }
            }
        }

        // Each new state rebinds every toggle with a fresh callback, and the scroll view is made
        // visible only from inside this observer.
        observeInFragment(changeMarketingViewModel.state) { viewState ->
            binding.run {
                // Only the first three toggles go through setupToggle, so only they are disabled
                // when canToggle is false; the other three never have isEnabled changed here.
                setupToggle(
                    firstButton,
                    viewState,
                    viewState.isAllowedMarketing,
                ) {
                    changeMarketingViewModel.emailToggled(it)
                }

                setupToggle(
                    secondButton,
                    viewState,
                    viewState.isEffortSeen,
                ) {
                    changeMarketingViewModel.smsToggled(it)
                }

                setupToggle(
                    thirdButton,
                    viewState,
                    viewState.isDividerSeen,
                ) {
                    changeMarketingViewModel.pushToggled(it)
                }

                fourthButton.run {
                    fourthButton.setToggleAction(
                        changeMarketingViewModel::phoneToggled,
                        viewState.essentialAllowRule?.isEnabled == true
                    )
                }

                fifthButton.run {
                    // This button's toggle value is the promotions, which go out only through a
                    // channel that is on.
                    fifthButton.setToggleAction(
                        changeMarketingViewModel::promotionsToggled,
                        viewState.isImportantSeen
                    )
                }

                safetyButton.run {
                    // The safety button's toggle value comes from the news switch.
                    safetyButton.setToggleAction(
                        changeMarketingViewModel::newsToggled,
                        viewState.isEssentialSeen
                    )
                }

                scrollView.isVisible = true
            }
        }
    }

    companion object {
        /**
         * Example: with canToggle false, the button is disabled and shows off with a no-op action
         * whatever value is; with canToggle true, it is enabled and shows value with block
         * attached.
         */
        private fun setupToggle(
            button: AccountSettingsButton,
            state: MarketingState,
            value: Boolean,
            block: (Boolean) -> Unit
        ) {
            if (state.canToggle) {
                button.isEnabled = true
                button.setToggleAction(block, value)
            } else {
                button.isEnabled = false
                // A no-op action is installed instead of keeping the block from an earlier state.
                button.setToggleAction({}, false)
            }
        }
    }

    override fun setupViews() {
        // The same string is inserted as the format argument below, so it appears verbatim in the
        // description, where addClickablePart can find it.
        val partnerName = getString(R.string.gdpr_read_more)

        // The ALTERNATIVE brand formats the text with an empty partner name and adds no link;
        // every other brand gets the read-more text as a span.
        when (Brand.BrandProvider.current()) {
            Brand.ALTERNATIVE -> {
                binding.safetyButton.setDescription(
                    getString(R.string.gdpr_third_parties, "")
                )
            }

            else -> {
                val description = getString(R.string.gdpr_third_parties, partnerName)
                binding.safetyButton.setSpanDescription(
                    SpannableStringBuilder(description).apply {
                        addClickablePart(
                            partnerName,
                            viewModel::safetyReadMoreClicked
                        ) { it.isUnderlineText = true }
                    }
                )
            }
        }
    }
}
