package com.pelvevan.app.screens.mainmenu.main.accountverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import unnamed.AdditionalInformationReviewContent
import unnamed.NavAction
import unnamed.SectionDestination
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.ViewCompositionStrategies
import unnamed.closeScreen
import unnamed.createStyleApplier
import unnamed.findNavController
import unnamed.navigateBack
import unnamed.navigateTo

class AdditionalInformationReviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The strategy decides when the composition is disposed relative to the fragment view
        // lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategies.Default)
        setContent {
            // The back callback opens the section instead of popping, so back leads into the form
            // rather than the previous screen.
            AdditionalInformationReviewContent(
                onBack = this@AdditionalInformationReviewFragment::OpenAdditionalInformationReviewAction,
                onAction = this@AdditionalInformationReviewFragment::AccountVerificationEventHandler,
            )
        }
    }

    /**
     * Back from review returns to the additional information section, sliding in from the right.
     */
    private fun OpenAdditionalInformationReviewAction() {
        findNavController().navigateTo(
            destination = SectionDestination(AccountVerificationSectionType.AdditionalInformation),
            styleApplier = createStyleApplier(SlideTransition(SlideDirection.RIGHT, null, false)),
        )
    }

    /**
     * Navigation actions from the content map to back or full close of this screen.
     */
    private fun AccountVerificationEventHandler(action: NavAction) {
        when (action) {
            NavAction.BackAction -> findNavController().navigateBack(this)
            NavAction.CloseAction -> findNavController().closeScreen(this, null)
        }
    }
}
