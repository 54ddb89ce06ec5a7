/*
 * Hosts the additional information review as Compose content inside a fragment and turns its
 * callbacks into navigation calls. The back callback navigates to the dynamic form for the
 * AdditionalInformation section with a right slide transition. NavAction values from the content
 * map to navigating back or closing the screen.
 */
package com.pelvevan.app.screens.mainmenu.main.accountverification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.ActionAccountVerificationFragmentToAccountVerificationDynamicFormFragment
import unnamed.AdditionalInformationReviewContent
import unnamed.NavAction
import unnamed.NavTransitions
import unnamed.SlideDirection
import unnamed.SlideTransition
import unnamed.closeScreen
import unnamed.navigateBack

class AdditionalInformationReviewFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // The composition is released when the fragment's view is destroyed, not when the fragment
        // is, so it is rebuilt with each new view.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AdditionalInformationReviewContent(
                onBack = this@AdditionalInformationReviewFragment::OpenAdditionalInformationReviewAction,
                onAction = this@AdditionalInformationReviewFragment::AccountVerificationEventHandler,
            )
        }
    }

    private fun OpenAdditionalInformationReviewAction() {
        findNavController().navigate(
            ActionAccountVerificationFragmentToAccountVerificationDynamicFormFragment(AccountVerificationSectionType.AdditionalInformation),
            NavTransitions.options(SlideTransition(SlideDirection.RIGHT, null, false)),
        )
    }

    /**
     * Both branches pass this fragment so the navigation helpers can act on its destination.
     */
    private fun AccountVerificationEventHandler(action: NavAction) {
        when (action) {
            NavAction.BackAction -> findNavController().navigateBack(this)
            NavAction.CloseAction -> findNavController().closeScreen(this)
        }
    }
}
