package com.pelvevan.app.screens.auth.responsiblegaming

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ia.FragmentExclusionFromGamingDialogBinding
import jb.ExclusionFromGamingDialogFragmentArgs
import jb.FooterCloseAction
import jb.FooterUnderstandAction
import jb.HeaderClickAction
import jb.NavigateBackEvent
import lt.betsafe.casino.R
import pl.BaseFragment
import pr.c_2
import tl.observe
import ul.ScreenAnimation
import ul.createNavOptions
import ul.safePopBackStack

class ExclusionFromGamingDialogFragment : BaseFragment<ExclusionFromGamingDialogViewModel, FragmentExclusionFromGamingDialogBinding>(FragmentExclusionFromGamingDialogBinding::inflate) {

    /**
     * Resolved on first access and cached; SYNCHRONIZED means concurrent first reads still share
     * one view model instance.
     */
    override val viewModel: ExclusionFromGamingDialogViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        c_2.a(this, ExclusionFromGamingDialogViewModel::class, null)
    }
    private val args: ExclusionFromGamingDialogFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        viewModel.setTitleBarVisible()
    }

    override fun observeState() {
        super.observeState()
        // Events are observed with this fragment as owner, so navigation only runs while the
        // fragment is alive.
        viewModel.navigationEvents.observe(this, ::handleNavigation)
    }

    private fun handleNavigation(navigation: ExclusionFromGamingDialogViewModel.Navigation) {
        when(navigation) {
            // Close pops this dialog off the back stack and passes null to safePopBackStack.
            ExclusionFromGamingDialogViewModel.Navigation.Close -> findNavController().safePopBackStack(this, null)
            ExclusionFromGamingDialogViewModel.Navigation.Understand -> {
                // Understand navigates with NavigateBackEvent(true) and options built from
                // exclusionFromGamingDialogFragment with true, so the dialog is not left behind
                // the destination.
                findNavController().navigate(
                    NavigateBackEvent(true),
                    createNavOptions(ScreenAnimation.RIGHT, R.id.exclusionFromGamingDialogFragment, true)
                )
            }
        }
    }

    override fun setupViews() = with(binding) {
        header.setOnHeaderClickListener(HeaderClickAction(this@ExclusionFromGamingDialogFragment))

        // Only REGULATORY_EXCLUDED replaces the title and body; every other type keeps the
        // layout's default text.
        when (args.type) {
            ExclusionFromGamingDialogViewModel.Type.REGULATORY_EXCLUDED -> {
                title.text = getString(R.string.responsible_gambling_title_regulatory_excluded)
                subtitle.text = getString(R.string.responsible_gambling_body_regulatory_excluded)
            }
            else -> Unit
        }

        understandButton.setOnClickListener(FooterUnderstandAction(this@ExclusionFromGamingDialogFragment))
        closeButton.setOnClickListener(FooterCloseAction(this@ExclusionFromGamingDialogFragment))
    }
}
