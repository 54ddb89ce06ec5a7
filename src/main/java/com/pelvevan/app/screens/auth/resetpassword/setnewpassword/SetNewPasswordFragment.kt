package com.pelvevan.app.screens.auth.resetpassword.setnewpassword

import androidx.fragment.app.Fragment
import com.pelvevan.domain.models.AppError
import unnamed.AppHelpers
import unnamed.AppSettings
import unnamed.Assertions
import unnamed.BaseScreen
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.BundleFactory
import unnamed.ComposableLambda2
import unnamed.ComposeViewBinding
import unnamed.DrawableResolver
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHelper
import unnamed.PopupButtonAction
import unnamed.PopupDismissAction
import unnamed.SetNewPasswordContent
import unnamed.SetNewPasswordFragmentArgs
import unnamed.SlideDirection
import unnamed.StateFlowFactory2
import unnamed.ViewHider
import unnamed.ViewModelParametersProvider
import unnamed.ViewModelResolver
import unnamed.observeInFragment

class SetNewPasswordFragment :
    BaseViewBindingFragment<SetNewPasswordViewModel, ComposeViewBinding>(
        ComposeViewBinding::inflate
    ) {

    /**
     * Throws IllegalStateException when the fragment was created without arguments.
     */
    private val navArgs by NavArgsLazy(SetNewPasswordFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private val viewModelLazy: Lazy<SetNewPasswordViewModel>

    init {
        val parameters = ViewModelParametersProvider(this, 0)
        val ownerProducer: () -> Fragment = { this }
        // Created on first access with no locking, so it must first be read on the main thread.
        viewModelLazy = lazy(LazyThreadSafetyMode.NONE) {
            val viewModelStore = ownerProducer().viewModelStore
            val fragment: Fragment = this
            val extras = fragment.defaultViewModelCreationExtras
            val scope = FragmentOwnerResolver.scopeOf(fragment)
            ViewModelResolver.resolve(SetNewPasswordViewModel::class, viewModelStore, extras, scope, parameters)
        }
    }

    override val viewModel: SetNewPasswordViewModel
        get() = viewModelLazy.value

    override fun observeViewModel() {
        super.observeViewModel()
        // Navigation events and error events are observed separately, and each is tied to this
        // fragment's lifecycle.
        observeInFragment(this, viewModel.events, ::handleNavigation)
        observeInFragment(this, viewModel.errorEvents, ::rewriteError)
    }

    /**
     * Object events are compared by equality and class events by type; any other value goes to the
     * unexpected-branch assertion.
     */
    private fun handleNavigation(event: SetNewPasswordViewModel.Navigation) {
        when {
            event == SetNewPasswordViewModel.Navigation.CloseEvent ->
                NavigationHelper.close(FragmentNavController.find(this), this, null)
            event == SetNewPasswordViewModel.Navigation.SuccessEvent -> {
                val baseScreen = activity as BaseScreen
                val context = requireContext()
                val currentView = view
                val icon = DrawableResolver.getDrawable(requireContext(), 2131230956)
                val string = resolveString(2132084264)
                val string2 = resolveString(2132084593)
                val string3 = resolveString(2132082959)

                // On success a popup is shown whose button and dismiss actions call back into this
                // fragment.
                BaseScreen.showPopup(
                    baseScreen, context, currentView, string, string2, icon, string3,
                    null, PopupButtonAction(this, 1), null, PopupDismissAction(this), false, 33547600
                )
            }
            event == SetNewPasswordViewModel.Navigation.LoginEvent -> {
                val navController = FragmentNavController.find(this)
                val args = BundleFactory.create(*arrayOf<Pair<String, Any?>>())
                val navOptions = StateFlowFactory2.createState(
                    SlideDirection.LEFT,
                    2131428288,
                    false,
                    false,
                    navController
                )

                // Navigates only when the helper allows it, so a repeated LoginEvent does not
                // navigate twice.
                if (NavigationHelper.canNavigate(navController, 2131428876)) {
                    navController.navigate(2131428876, args, navOptions)
                }
            }
            event == SetNewPasswordViewModel.Navigation.FaqEvent -> {
                val context = requireContext()
                AppHelpers.openWebView(
                    context,
                    AppHelpers.formatLocalized(AppSettings.instance.faqUrl(), viewModel.loadedCode),
                    6
                )
            }
            event is SetNewPasswordViewModel.Navigation.IdleEvent -> {
                requireContext()
                throw NullPointerException()
            }
            event is SetNewPasswordViewModel.Navigation.BackEvent2 -> {
                // The root view is hidden before navigating up.
                ViewHider.hide(binding.root)
                FragmentNavController.find(this).navigateUp()
            }
            event == SetNewPasswordViewModel.Navigation.ContactUsEvent -> {
                val baseActivity = AppHelpers.findLobbyActivity(requireContext())
                // If no lobby activity is found from the context, Contact Us does nothing.
                if (baseActivity != null) {
                    AppHelpers.openContactUs(baseActivity)
                }
            }
            else -> Assertions.unexpectedBranch()
        }
    }

    private fun rewriteError(error: Throwable) {
        // Errors that are not network errors get code -1 and fall back to the generic message.
        val code = (error as? AppError.NetworkError)?.let { it.code } ?: -1
        val message = when (code) {
            105 -> resolveString(2132082924)
            106 -> resolveString(2132083390)
            else -> if (code == 422) {
                error.message?.let {
                    resolveFormattedString(it)
                } ?: resolveString(2132084249)
            } else {
                resolveString(2132084249)
            }
        }
        // Only the Betsson brand adds the extra text; other brands pass null.
        val options = if (Brand.current() == Brand.Betsson) {
            resolveString(2132084249)
        } else null
        // The rewritten error is sent back through the view model with the original code kept.
        viewModel.errorEvent.k(AppError.NetworkError(options, message, code, 0))
    }

    override fun setupViews() {
        val fragment = this
        val composable = SetNewPasswordContent(fragment)

        binding.composeView.setContent(ComposableLambda2(-235740541, composable, true))
    }

}
