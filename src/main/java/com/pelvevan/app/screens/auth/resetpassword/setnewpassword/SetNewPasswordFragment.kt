/*
 * Hosts the set-new-password screen. It builds its view model from the navigation arguments and
 * renders the Compose screen. It turns the view model's navigation stream into closing, popups,
 * login, FAQ, contact or back actions, and rewrites errors into localized messages posted back to
 * the view model.
 */
package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.domain.models.AppError
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.AppHelpers
import unnamed.AppSettings
import unnamed.Assertions
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.ComposeViewBinding
import androidx.navigation.NavArgsLazy
import androidx.core.os.bundleOf
import unnamed.NavigationHelper
import unnamed.SetNewPasswordFragmentArgs
import unnamed.SlideDirection
import unnamed.ViewHider
import unnamed.closeScreen
import unnamed.observeInFragment
import unnamed.slideNavOptionsWithPopUp
import com.pelvevan.app.screens.auth.resetpassword.setnewpassword.SetNewPasswordViewModel.ResetEvent as Navigation

class SetNewPasswordFragment :
    BaseViewBindingFragment<SetNewPasswordViewModel, ComposeViewBinding>(
        ComposeViewBinding::inflate
    ) {

    /**
     * Reads the arguments bundle lazily on first access; a fragment created without arguments
     * fails here with an IllegalStateException.
     */
    private val navArgs by NavArgsLazy(SetNewPasswordFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * The view model is built with setNewPasswordArgs, so the arguments must be readable when
     * viewModel is first touched.
     */
    override val viewModel: SetNewPasswordViewModel by viewModel { parametersOf(navArgs.setNewPasswordArgs) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.events, ::handleNavigation)
        observeInFragment(this, viewModel.errorEvents, ::rewriteError)
    }

    private fun handleNavigation(event: Navigation) {
        when {
            event == Navigation.Close ->
                findNavController().closeScreen(this)
            event == Navigation.Success -> {
                // The host activity is cast to BaseScreen, so this branch throws a
                // ClassCastException under any other activity type.
                val baseScreen = activity as BaseScreen<*, *>
                val context = requireContext()
                val currentView = view
                val icon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_popup_error)
                val title = resolveString(R.string.login_success)
                val message = resolveString(R.string.change_password_success)
                val confirmText = resolveString(R.string.close)

                // On success a popup is shown; the screen itself closes on the Close that follows.
                baseScreen.showPopup(
                    context, currentView, title, message, icon, confirmText,
                    null, {}, null, {}, false
                )
            }
            event == Navigation.Login -> {
                val navController = findNavController()
                val args = bundleOf()
                val navOptions = slideNavOptionsWithPopUp(
                    SlideDirection.LEFT,
                    R.id.nav_bottom_sheet_login,
                    false,
                    false,
                    navController
                )

                // Login is only navigated to when the helper says the toLogin action can be taken
                // from the current destination; otherwise the event is dropped.
                if (NavigationHelper.canNavigate(navController, R.id.toLogin)) {
                    navController.navigate(R.id.toLogin, args, navOptions)
                }
            }
            event == Navigation.Faq -> {
                val context = requireContext()
                AppHelpers.openWebView(
                    context,
                    AppHelpers.formatLocalized(AppSettings.instance.faqUrl(), viewModel.loadedCode),
                    6
                )
            }
            // IdleEvent does nothing beyond requireContext, which throws if the fragment is no
            // longer attached.
            event is Navigation.IdleEvent -> {
                requireContext()
                Unit
            }
            event == Navigation.Back -> {
                ViewHider.hide(binding.root)
                findNavController().navigateUp()
            }
            event == Navigation.ContactUs -> {
                // Contact-us opens only when a lobby activity is found from the context; otherwise
                // the event is ignored.
                val baseActivity = AppHelpers.findLobbyActivity(requireContext())
                if (baseActivity != null) {
                    AppHelpers.openContactUs(baseActivity)
                }
            }
            else -> Assertions.unexpectedBranch()
        }
    }

    private fun rewriteError(error: Throwable) {
        // Any error other than NetworkError gets code -1, which falls through to the generic
        // message.
        val code = (error as? AppError.NetworkError)?.code ?: -1
        // For example, code 105 yields the same-password text and 106 the recent-password text.
        // Code 422 runs the error's own message through resolveFormattedString, or uses the
        // generic text when that message is null.
        val message = when (code) {
            105 -> resolveString(R.string.change_password_error_same_password)
            106 -> resolveString(R.string.change_password_error_recent_password)
            else -> if (code == 422) {
                error.message?.let {
                    resolveFormattedString(it)
                } ?: resolveString(R.string.something_went_wrong)
            } else {
                resolveString(R.string.something_went_wrong)
            }
        }
        // Only for one brand does the rewritten error get a title, the generic text; for every
        // other brand the title is null.
        val options = if (Brand.current() == Brand.Betsson) {
            resolveString(R.string.something_went_wrong)
        } else null
        // The original code is kept with the new message, and dataCode is always 0.
        viewModel.postError(AppError.NetworkError(title = options, message = message, code = code, dataCode = 0))
    }

    override fun setupViews() {
        binding.composeView.setContent {
            SetNewPasswordScreen(viewModel, navArgs.setNewPasswordArgs.showBackButton)
        }
    }

}
