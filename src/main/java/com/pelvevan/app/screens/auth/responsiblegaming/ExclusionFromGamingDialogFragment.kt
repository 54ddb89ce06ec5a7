/*
 * Shows an exclusion-from-gaming screen whose wording depends on the `type` navigation argument.
 * The header, understand button and close button get action objects bound to this fragment. The
 * Koin-resolved view model emits `Navigation` values that `handleNavigation` turns into navigation
 * calls: `Close` pops the back stack, and `Understand` navigates with a `NavigateBackEvent`. The
 * title bar is made visible again on every resume.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseFragment
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentExclusionFromGamingDialogBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseViewModel4
import unnamed.ExclusionFromGamingDialogFragmentArgs
import unnamed.FooterCloseAction
import unnamed.FooterUnderstandAction
import unnamed.HeaderClickAction
import unnamed.NavigateBackEvent
import unnamed.SlideDirection
import unnamed.safePopBackStack
import unnamed.slideNavOptions

class ExclusionFromGamingDialogFragment : BaseFragment<FragmentExclusionFromGamingDialogBinding>(FragmentExclusionFromGamingDialogBinding::inflate) {

    /**
     * Resolved on first access and cached.
     */
    internal val viewModel: ExclusionFromGamingDialogViewModel by viewModel()
    private val args: ExclusionFromGamingDialogFragmentArgs by navArgs()

    /**
     * Gives the base class the same view model instance that this fragment uses for its own calls.
     */
    override fun getViewModel(): BaseViewModel4 = viewModel

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first, so the title bar is shown again when the
        // user comes back to this screen.
        viewModel.setTitleBarVisible()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each `Navigation` value emitted after this point is sent to `handleNavigation`.
        viewModel.navigationEvents.observe(this, ::handleNavigation)
    }

    private fun handleNavigation(navigation: ExclusionFromGamingDialogViewModel.Navigation) {
        when(navigation) {
            // `Close` leaves the dialog by popping it off the back stack.
            ExclusionFromGamingDialogViewModel.Navigation.Close -> findNavController().safePopBackStack(this, null)
            ExclusionFromGamingDialogViewModel.Navigation.Understand -> {
                // `Understand` navigates with `NavigateBackEvent(true)`, a slide to the RIGHT, and
                // options keyed to this fragment's destination id.
                findNavController().navigate(
                    NavigateBackEvent(true),
                    slideNavOptions(SlideDirection.RIGHT, R.id.exclusionFromGamingDialogFragment, true, false)
                )
            }
        }
    }

    override fun setupViews() = with(binding) {
        header.setOnHeaderClickListener(HeaderClickAction(this@ExclusionFromGamingDialogFragment))

        // Only `REGULATORY_EXCLUDED` replaces the title and subtitle, and any other type keeps
        // whatever text the layout provides.
        when (args.type) {
            ExclusionFromGamingDialogViewModel.Type.REGULATORY_EXCLUDED -> {
                title.text = getString(R.string.responsible_gambling_title_regulatory_excluded)
                subtitle.text = getString(R.string.responsible_gambling_body_regulatory_excluded)
            }
            else -> Unit
        }

        // Both footer buttons get actions bound to this fragment.
        understandButton.setOnClickListener(FooterUnderstandAction(this@ExclusionFromGamingDialogFragment))
        closeButton.setOnClickListener(FooterCloseAction(this@ExclusionFromGamingDialogFragment))
    }
}
