package com.pelvevan.app.screens.mainmenu.main.deposit

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel.Navigation
import com.pelvevan.domain.models.deposit.DepositSource
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.functions.Function3
import timber.log.Timber
import unnamed.ActionDepositFragmentToDepositWebViewFragment
import unnamed.ActivityUtils
import unnamed.AppHelpers
import unnamed.AppSettings
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.BundleFactory
import unnamed.ComposeViewRootHolder
import unnamed.DependencyResolver
import unnamed.ErrorDialog
import unnamed.FragmentOwnerResolver
import unnamed.GlobalErrorHandler
import unnamed.HomeViewModel
import unnamed.NavAnimationSpec
import unnamed.NavControllerLookup
import unnamed.NavOptionsBuilder
import unnamed.NavOptionsFactory
import unnamed.NavigationHelper
import unnamed.OtpScreenActionHolder
import unnamed.SlideDirection
import unnamed.UiConfig
import unnamed.ViewModelResolver
import unnamed.launchWithState
import unnamed.observeInFragment

/**
 * The root view is a ComposeView built by DepositBindingInflater, so the screen content is set in
 * setupViews rather than from a layout.
 */
class DepositFragment : BaseViewBindingFragment<DepositViewModel, ComposeViewRootHolder>(DepositBindingInflater) {

    /**
     * Resolved from the fragment's scope on first use; synchronized because access is not tied to
     * one thread.
     */
    private val eventLogger: UiConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyResolver.get(UiConfig::class.java, FragmentOwnerResolver.getScope(this), null, null)
    }
    private val brand = Brand.current()

    override val viewModel: DepositViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val fragment: Fragment = this
        ViewModelResolver.resolveViewModel(
            DepositViewModel::class,
            viewModelStore,
            fragment.defaultViewModelCreationExtras,
            FragmentOwnerResolver.getScope(fragment),
            null
        )
    }
    /**
     * Scoped to the activity, so session state changed here is seen by other screens sharing
     * HomeViewModel.
     */
    private val sharedViewModel : HomeViewModel by activityViewModels()

    fun navigateToPayment(bankId : Long, depositSource: DepositSource, depositRequestId: String) {
        NavigationHelper.navigate(
            NavControllerLookup.find(this),
            ActionDepositFragmentToDepositWebViewFragment(
                bankId,
                depositSource,
                depositRequestId
            ),
            NavOptionsBuilder.build(NavAnimationSpec(SlideDirection.RIGHT, null, false))
        )
    }

    /**
     * For Betsson the error and submit-state streams are not observed, so neither the retry dialog
     * nor the submit handler runs for that brand.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        when (brand){
            Brand.Betsson -> {}
            else -> {
                observeInFragment(viewModel.errors, ::showRetryDialog)
                observeInFragment(viewModel.canSubmit, ::showUserTimeOutPopup)
            }
        }
        observeInFragment(viewModel.effects, ::handleNavigation)
        observeInFragment(viewModel.deeplink, ::handleDeepLink)
    }

    override fun setupViews() {
        binding.secondaryView.setContent {
            Box(Modifier
                .fillMaxSize()) {
                DepositScreen(viewModel = viewModel)
            }
        }
    }

    private fun showRetryDialog(error: Throwable) {
        showErrorDialog(
            error,
            viewModel::retryDialogRetryButtonClicked,
            viewModel::retryDialogBackButtonClicked
        )
    }

    private fun showUserTimeOutPopup(canSubmit: Boolean) {
        if (!canSubmit) {
            val settings = viewModel.settings
        }
    }

    private fun handleNavigation(effect: Navigation) {
        when (effect) {
            Navigation.AddBankAccountEffect -> {
                val navController = NavControllerLookup.find(this)
                val navOptions = NavOptionsFactory.create(SlideDirection.RIGHT, null, false, navController)
                // Edit bank account destination
                if (NavigationHelper.canNavigate(navController, 2131427430)) {
                    val bundle = Bundle()
                    // isEdit false with validTo 0 opens the destination to add a new account
                    // rather than edit one.
                    bundle.putBoolean("isEdit", false)
                    bundle.putLong("validTo", 0L)
                    navController.navigate(2131427430, bundle, navOptions)
                }
            }

            is Navigation.AdditionalInformationEffect -> {
                val fragmentManager = childFragmentManager
                val title = resolveString(R.string.deposit_additional_information_header)
                val description = resolveString(2132082749)
                val dialog = ErrorDialog()
                val bundle = Bundle()
                bundle.putString("ARGS_TITLE", title)
                bundle.putString("ARGS_DESCRIPTION", description)
                dialog.arguments = bundle
                dialog.isCancelable = true
                // A name longer than 23 characters is cut to its first 23, so two long names
                // sharing a prefix would share a tag.
                val simpleName = ErrorDialog.Companion::class.java.simpleName
                // Fragment tags are limited to 23 characters
                dialog.show(fragmentManager, if (simpleName.length > 23) simpleName.substring(0, 23) else simpleName)
            }

            Navigation.BackEffect -> NavigationHelper.popBack(NavControllerLookup.find(this), this)
            is Navigation.DeeplinkEffect -> {
                // Betsson refreshes the payment status before leaving the app, so the state is
                // current on return.
                if (brand == Brand.Betsson) {
                    viewModel.refreshPaymentStatus()
                }

                // A link with no activity to handle it throws; the failure is logged and the
                // screen stays put.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.deeplink))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    startActivity(intent)
                }.exceptionOrNull()?.let { Timber.e(it) }
            }

            is Navigation.OtpScreenEffect -> {
                NavigationHelper.navigate(
                    NavControllerLookup.find(this),
                    OtpScreenActionHolder(effect.otpData),
                    NavOptionsBuilder.build(NavAnimationSpec(SlideDirection.RIGHT, null, false))
                )
            }

            is Navigation.DepositWebViewEffect -> {
                // Clearing the phone input first means a return to this screen starts with an
                // empty field.
                viewModel.phoneInput.value = ""
                // Resolves the injected config before navigating
                eventLogger
                // Bank 258 picks its flow from the deposit source
                when (effect.bankId.toInt()) {
                    // Only for bank 258 does a Url source open in an external browser while the
                    // deposit flow is watched; an Html2 source and every other bank go to the
                    // in-app web view.
                    258 -> {
                        when(val depositSource = effect.depositSource){
                            is DepositSource.Url -> {
                                val depositViewModel = viewModel
                                depositViewModel.launchWithState(block = DepositFlowSubscriber(depositViewModel, null))
                                activity?.let { ActivityUtils.openExternalLink(it, depositSource.url) }
                            }
                            is DepositSource.Html2 -> navigateToPayment(effect.bankId, depositSource, effect.depositRequestId)
                        }
                    }
                    else -> {
                        navigateToPayment(effect.bankId, effect.depositSource, effect.depositRequestId)
                    }
                }

            }

            Navigation.DepositCancelledEffect -> Unit

            is Navigation.DepositInProgressEffect -> {
                val depositViewModel = viewModel
                depositViewModel.launchWithState(block = DepositFlowSubscriber(depositViewModel, null))
            }

            Navigation.UpdateDetailsEffect -> {
                val navController = NavControllerLookup.find(this)
                val bundle = BundleFactory.bundleOf()
                val navOptions = NavOptionsFactory.create(SlideDirection.RIGHT, null, false, navController)
                // Edit customer info destination
                if (NavigationHelper.canNavigate(navController, 2131427429)) {
                    navController.navigate(2131427429, bundle, navOptions)
                }
            }
            is Navigation.UnspecifiedEffect -> {
                // This effect always ends in a NullPointerException, after first checking that the
                // fragment is attached.
                requireContext()
                throw NullPointerException()
            }
            is Navigation.DepositInProgressSuccessEffect -> viewModel.refreshPaymentStatus()
            is Navigation.WebViewEffect -> Unit

            Navigation.ContactUsEffect -> {
                val lobbyActivity = AppHelpers.findLobbyActivity(requireContext())
                if (lobbyActivity != null) {
                    AppHelpers.showContactUsSheet(lobbyActivity)
                }
            }
            Navigation.FaqEffect -> AppHelpers.openWebView(
                requireContext(),
                AppHelpers.formatLocalized(AppSettings.faqUrl(), viewModel.defaultText)
            )
            // The session is marked expired before popping, so the shared state is already updated
            // when the previous screen resumes.
            Navigation.FullDepositEffect -> {
                sharedViewModel.onSessionExpired()
                NavigationHelper.popBack(NavControllerLookup.find(this), this)
            }

            Navigation.CloseDepositEffect -> NavigationHelper.popBackTo(NavControllerLookup.find(this), this, null)
        }
    }

    /**
     * Only the first matching prefix is handled, in the order cancel, return, success; a link
     * matching none is ignored.
     */
    private fun handleDeepLink(data: String) {
        val deepLink = Uri.parse(data)
        when {
            deepLink.toString().startsWith(AppSettings.cancelUrl()) ->{
                // postValue delivers the cancel effect on the main thread after this call returns,
                // not during it.
                viewModel.effects.postValue(Navigation.DepositCancelledEffect)
            }

           deepLink.toString().startsWith(AppSettings.returnUrl()) -> {
               val depositViewModel = viewModel
               depositViewModel.launchWithState(block = DepositReturnSubscriber(depositViewModel, null))
           }

            deepLink.toString().startsWith(AppSettings.successUrl()) -> {

                // Each name keeps one value; getQueryParameter returns the first, so repeated
                // names lose later values.
                val params = mutableMapOf<String, String>()
                deepLink.queryParameterNames.forEach { key ->
                    params[key] = deepLink.getQueryParameter(key)!!
                }
                val depositViewModel = viewModel
                // Global progress is shown while the success parameters are handled, and failures
                // go to GlobalErrorHandler.
                depositViewModel.launchWithState(
                    depositViewModel::setGlobalProgressVisibility,
                    GlobalErrorHandler(depositViewModel, null)
                ) {
                    depositViewModel.deepLinkHandling(params)
                }
            }
        }
    }

    object DepositBindingInflater : Function3<LayoutInflater, ViewGroup, Boolean, ComposeViewRootHolder> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup,
            p3: Boolean
        ): ComposeViewRootHolder {
            // Inflated with attachToRoot false so that the p3 flag alone decides whether the view
            // is added to p2.
            val rootView = p1.inflate(R.layout.fragment_compose_view, p2, false)
            if (p3) {
                p2.addView(rootView)
            }
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            // The cast fails unless fragment_compose_view has a ComposeView as its root.
            val binding = rootView as ComposeView
            return ComposeViewRootHolder(binding, binding)        }

    }
}
