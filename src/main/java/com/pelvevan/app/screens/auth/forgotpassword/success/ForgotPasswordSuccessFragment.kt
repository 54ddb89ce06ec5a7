/*
 * Shows the result screen after a password flow, building its view model from the email and flow
 * in the navigation arguments. observeViewModel subscribes to two streams: the current flow, which
 * labels and reveals the continue button, and one-off navigation requests, which go back or close
 * the screen. setupViews routes clicks on the continue button, email text and close button to
 * handler objects that each get this fragment. The view model posts navigation, and this fragment
 * only carries it out.
 */
package com.pelvevan.app.screens.auth.forgotpassword.success

import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import com.pelvevan.domain.models.ChangePasswordFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.BackClick
import unnamed.BaseViewBindingFragment
import unnamed.ContinueClick
import unnamed.EmailClick
import unnamed.ForgotPasswordSuccessArgs
import unnamed.FragmentForgotPasswordSuccessBinding
import unnamed.back
import unnamed.clicks
import unnamed.closeScreen
import unnamed.observe

class ForgotPasswordSuccessFragment :
    BaseViewBindingFragment<ForgotPasswordSuccessViewModel, FragmentForgotPasswordSuccessBinding>(
        FragmentForgotPasswordSuccessBinding::inflate
    ) {

    /**
     * Read lazily through the Navigation arguments delegate, so the lines below may touch it only
     * once the fragment has its arguments.
     */
    private val navArgs: ForgotPasswordSuccessArgs by navArgs()
    /**
     * The email and flow come from the navigation arguments (in the order its definition reads
     * them), so the view model is only created after navArgs can be read.
     */
    override val viewModel by viewModel<ForgotPasswordSuccessViewModel> { parametersOf(navArgs.email, navArgs.flow) }

    /**
     * The base call comes first so that observers the base class registers are kept alongside the
     * two added here.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        observe(viewModel.currentFlow, ::onCurrentFlow)
        observe(viewModel.navigation, ::onNavigation)
    }

    override fun setupViews() {
        with(binding) {
            continueButton.clicks(ContinueClick(this@ForgotPasswordSuccessFragment))
            emailText.clicks(EmailClick(this@ForgotPasswordSuccessFragment))
            closeButton.clicks(BackClick(this@ForgotPasswordSuccessFragment, 0))
        }
    }

    /**
     * FORGOT labels the button with change_password and CHANGE labels it with close. The button is
     * made visible only after its label is set.
     */
    private fun onCurrentFlow(flow: ChangePasswordFlow) {
        val button = binding.continueButton
        val label = when (flow) {
            ChangePasswordFlow.FORGOT -> getString(R.string.change_password)
            ChangePasswordFlow.CHANGE -> getString(R.string.close)
        }
        button.setLabel(label)
        button.visibility = View.VISIBLE
    }

    /**
     * The when expression has to cover every Navigation subtype to return Unit, so a new subtype
     * will not compile until it is handled here.
     */
    private fun onNavigation(navigation: ForgotPasswordSuccessViewModel.Navigation): Unit = when (navigation) {
        ForgotPasswordSuccessViewModel.Navigation.Back -> findNavController().back(this)
        ForgotPasswordSuccessViewModel.Navigation.Close -> findNavController().closeScreen(this)
    }

}
