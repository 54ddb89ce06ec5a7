/*
 * Runs the deposit screen: a Compose DepositScreen hosted in a ComposeView that the nested
 * inflater builds for BaseFragment. The fragment observes several view model streams: errors and
 * the submit flag (except for the Betsson brand), navigation effects, deep links, and a one-shot
 * action channel. Each stream maps to dialogs, navigation to other destinations, or external
 * intents. Deep links that come back from the cashier are matched by URL prefix, and they either
 * post a navigation effect, refresh the payment status, or pass their query parameters to the view
 * model. sharedViewModel is scoped to the activity, so the session-expired call reaches screens
 * outside this one.
 */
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
import android.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositViewModel.Navigation
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import kotlin.jvm.functions.Function3
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber
import unnamed.ActionDepositFragmentToDepositWebViewFragment
import unnamed.AppConfig
import unnamed.BaseFragment
import unnamed.Brand
import unnamed.ComposeViewRootHolder
import unnamed.DepositUrls
import unnamed.HomeViewModel
import unnamed.NavigationHelper
import unnamed.OtpScreenActionHolder
import unnamed.SlideDirection
import com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress.DepositInProgressFragment
import com.pelvevan.app.screens.mainmenu.main.deposit.depositinprogress.DepositInProgressFragmentArgs
import kotlinx.coroutines.flow.receiveAsFlow
import unnamed.collectInViewLifecycle
import unnamed.launchFlowWithDefaults
import unnamed.navigateSafe
import unnamed.observeInFragment
import unnamed.slideNavOptions

class DepositFragment : BaseFragment<DepositViewModel, ComposeViewRootHolder>(DepositBindingInflater::invoke) {

    /** The brand's settings, resolved on first use. */
    private val eventLogger: AppConfig by inject()
    /**
     * Read once when the fragment is built; every later brand check compares against this value.
     */
    private val brand = Brand.current()

    override val viewModel: DepositViewModel by viewModel()
    private val sharedViewModel : HomeViewModel by activityViewModels()

    /**
     * Opens the payment web view with typed request and bank ids, sliding in from the right.
     */
    fun navigateToPayment(bankId : Long, depositSource: DepositSource, depositRequestId: String) {
        val navController = findNavController()
        NavigationHelper.navigate(
            navController,
            ActionDepositFragmentToDepositWebViewFragment(
                depositSource,
                DepositRequestId(depositRequestId),
                BankId(bankId)
            ),
            slideNavOptions(SlideDirection.RIGHT, null, false, navController)
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // For Betsson neither errors nor the submit flag is observed, so no retry dialog appears
        // for that brand.
        when (brand){
            Brand.Betsson -> {}
            else -> {
                observeInFragment(viewModel.errors, ::showRetryDialog)
                observeInFragment(viewModel.canSubmit, ::showUserTimeOutPopup)
            }
        }
        observeInFragment(viewModel.effects, ::handleNavigation)
        observeInFragment(viewModel.deeplink, ::handleDeepLink)
        // receiveAsFlow hands each channel element to a single collector, so an effect is consumed
        // once and not replayed after the view is recreated.
        collectInViewLifecycle(viewModel.actionChannel.receiveAsFlow(), ::showDepositEffect)
    }

    /**
     * The deposit's result as the cashier reports it opens the result's screen (a confirmed deposit
     * closes the deposit screen under it); a deposit under way opens the screen that follows it.
     */
    private fun showDepositEffect(effect: DepositEffect) {
        val navController = findNavController()
        val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
        when (effect) {
            DepositEffect.ShowDepositSuccess -> navController.navigate(
                R.id.depositSuccessFragment, null, slideNavOptions(SlideDirection.RIGHT, R.id.depositFragment, true, navController)
            )
            is DepositEffect.ShowDepositError -> navController.navigate(R.id.depositErrorFragment, null, navOptions)
            DepositEffect.ShowUnverified -> navController.navigate(R.id.depositUnverifiedFragment, null, navOptions)
            is DepositEffect.ShowDepositInProgress -> {
                // If the view model has no last request id or no selected bank, nothing happens
                // and the screen stays where it is.
                val requestId = viewModel.lastRequestId ?: return
                val bankId = viewModel.selectedDeposit.value?.payment?.bankId ?: return
                val data = DepositInProgressFragment.Data(DepositRequestId(requestId), bankId, emptyMap())
                navController.navigate(R.id.depositInProgressFragment, DepositInProgressFragmentArgs(data).toBundle(), navOptions)
            }
            else -> Unit
        }
    }

    override fun setupViews() {
        binding.secondaryView.setContent {
            Box(Modifier
                .fillMaxSize()) {
                DepositScreen(viewModel = viewModel, uiConfig = eventLogger)
            }
        }
    }

    /** The methods could not be loaded: the player may try again or leave. */
    private fun showRetryDialog(error: Throwable) {
        // The formatted message is used when errorFormatter gives one; otherwise the throwable's
        // own message is shown. A dialog that cannot be cancelled forces the player to choose
        // retry or close.
        AlertDialog.Builder(requireContext())
            .setMessage(viewModel.errorFormatter.map(requireContext(), error) ?: error.message)
            .setPositiveButton(R.string.retry) { _, _ -> viewModel.retryDialogRetryButtonClicked() }
            .setNegativeButton(R.string.close) { _, _ -> viewModel.retryDialogBackButtonClicked() }
            .setCancelable(false)
            .show()
    }

    private fun showUserTimeOutPopup(canSubmit: Boolean) {
        if (!canSubmit) {
            val settings = viewModel.settings
        }
    }

    private fun handleNavigation(effect: Navigation) {
        when (effect) {
            Navigation.AddBankAccountEffect -> {
                val navController = findNavController()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                // Edit bank account destination
                if (NavigationHelper.canNavigate(navController, R.id.action_deposit_to_addBankAccount)) {
                    val bundle = Bundle()
                    // The add-account screen opens in create mode, with a zero validTo.
                    bundle.putBoolean("isEdit", false)
                    bundle.putLong("validTo", 0L)
                    navController.navigate(R.id.action_deposit_to_addBankAccount, bundle, navOptions)
                }
            }

            is Navigation.AdditionalInformationEffect -> {
                val title = resolveString(R.string.deposit_additional_information_header)
                val description = resolveString(R.string.deposit_additional_info_text)
                AlertDialog.Builder(requireContext()).setTitle(title).setMessage(description).setCancelable(true).show()
            }

            Navigation.BackEffect -> NavigationHelper.popBackStack(findNavController(), this)
            is Navigation.DeeplinkEffect -> {
                // Betsson refreshes the payment status before the external link is opened.
                if (brand == Brand.Betsson) {
                    viewModel.refreshPaymentStatus()
                }

                // Any failure, such as a URI that no installed app can handle, is logged through
                // Timber rather than thrown.
                runCatching {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(effect.deeplink))
                    // A new task is needed because the intent may be handled by an app outside
                    // this one.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    startActivity(intent)
                }.exceptionOrNull()?.let { Timber.e(it) }
            }

            is Navigation.OtpScreenEffect -> {
                val navController = findNavController()
                NavigationHelper.navigate(
                    navController,
                    OtpScreenActionHolder(effect.otpData),
                    slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                )
            }

            is Navigation.DepositWebViewEffect -> {
                // The phone field is cleared before leaving for the payment flow.
                viewModel.phoneInput.value = ""
                // Resolves the injected config before navigating
                eventLogger
                // Bank 258 picks its flow from the deposit source
                when (effect.bankId.toInt()) {
                    258 -> {
                        // For bank 258, a Url source starts the deposit flow subscriber and then
                        // opens the URL in an external app; any other source goes through the web
                        // view. For example, bank 258 with a Url source opens the browser, bank
                        // 258 with another source calls navigateToPayment, and bank 100 always
                        // calls navigateToPayment.
                        when(val depositSource = effect.depositSource){
                            is DepositSource.Url -> {
                                val depositViewModel = viewModel
                                // The subscriber is started before startActivity, so it is already
                                // running when the external app takes over.
                                depositViewModel.launchFlowWithDefaults { DepositFlowSubscriber(depositViewModel)(this) }
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(depositSource.url)))
                            }
                            else -> navigateToPayment(effect.bankId, depositSource, effect.depositRequestId)
                        }
                    }
                    else -> {
                        navigateToPayment(effect.bankId, effect.depositSource, effect.depositRequestId)
                    }
                }

            }

            // handleDeepLink posts this effect for the cancel URL; it reaches here and needs no
            // further action.
            Navigation.DepositCancelledEffect -> Unit

            is Navigation.DepositInProgressEffect -> {
                val depositViewModel = viewModel
                // Starts the same DepositFlowSubscriber that bank 258 uses for Url deposits, but
                // without leaving the app.
                depositViewModel.launchFlowWithDefaults { DepositFlowSubscriber(depositViewModel)(this) }
            }

            Navigation.UpdateDetailsEffect -> {
                val navController = findNavController()
                val bundle = bundleOf()
                val navOptions = slideNavOptions(SlideDirection.RIGHT, null, false, navController)
                // Edit customer info destination
                if (NavigationHelper.canNavigate(navController, R.id.action_deposit_to_personalDetails)) {
                    navController.navigate(R.id.action_deposit_to_personalDetails, bundle, navOptions)
                }
            }
            is Navigation.UnspecifiedEffect -> {
                requireContext()
                throw NullPointerException()
            }
            is Navigation.DepositInProgressSuccessEffect -> viewModel.refreshPaymentStatus()
            is Navigation.WebViewEffect -> Unit

            Navigation.ContactUsEffect -> findNavController().navigateSafe(R.id.contactUsFragment)
            // The FAQ opens in an external app at the URL from the injected config.
            Navigation.FaqEffect -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(eventLogger.faqUrl)))
            Navigation.FullDepositEffect -> {
                // The session-expired call is made on the activity-scoped view model before this
                // screen is popped.
                sharedViewModel.onSessionExpired()
                NavigationHelper.popBackStack(findNavController(), this)
            }

            Navigation.CloseDepositEffect -> NavigationHelper.navigateBack(findNavController(), this, null)
        }
    }

    /**
     * Prefixes are checked in order (cancel, back, success) and the first match wins; a link that
     * matches none of them is ignored.
     */
    private fun handleDeepLink(data: String) {
        val deepLink = Uri.parse(data)
        when {
            deepLink.toString().startsWith(DepositUrls.cancelUrl) ->{
                // postValue delivers the effect asynchronously through the same effects observer,
                // which then routes it to handleNavigation.
                viewModel.effects.postValue(Navigation.DepositCancelledEffect)
            }

           deepLink.toString().startsWith(DepositUrls.backUrl) -> viewModel.refreshPaymentStatus()

            deepLink.toString().startsWith(DepositUrls.successUrl) -> {

                // Every query parameter goes into a map, and getQueryParameter keeps the first
                // value of a repeated key; for example, ?status=ok&id=7 gives {status=ok, id=7}.
                val params = mutableMapOf<String, String>()
                deepLink.queryParameterNames.forEach { key ->
                    params[key] = deepLink.getQueryParameter(key)!!
                }
                val depositViewModel = viewModel
                // Progress visibility and the error dialog are wired to the view model while
                // deepLinkHandling runs with the collected parameters.
                depositViewModel.launchFlowWithDefaults(
                    depositViewModel::setGlobalProgressVisibility,
                    depositViewModel::showErrorDialog
                ) {
                    depositViewModel.deepLinkHandling(params)
                }
            }
        }
    }

    /**
     * Passed to BaseFragment as its binding inflater: it takes the inflater, the optional parent
     * and an attach flag, and returns the holder that becomes binding.
     */
    object DepositBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ComposeViewRootHolder> {
        override fun invoke(
            p1: LayoutInflater,
            p2: ViewGroup?,
            p3: Boolean
        ): ComposeViewRootHolder {
            // Inflated without attaching so that attaching is decided by p3 alone; p2 must be
            // non-null whenever p3 is true.
            val rootView = p1.inflate(R.layout.fragment_compose_view, p2, false)
            if (p3) {
                p2!!.addView(rootView)
            }
            if (rootView == null) {
                throw NullPointerException("rootView")
            }
            // The layout's root has to be a ComposeView, otherwise this cast throws.
            val composeView = rootView as ComposeView
            // The same view fills both slots of the holder, so binding.secondaryView in setupViews
            // is this root ComposeView.
            return ComposeViewRootHolder(composeView, composeView)        }

    }
}
