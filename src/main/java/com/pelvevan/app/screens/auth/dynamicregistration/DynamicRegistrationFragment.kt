/*
 * Hosts the dynamic registration flow as a Compose screen that forwards user input to its view
 * model and carries out the effects the view model asks for. onCreateView starts observing
 * navigation actions and one-off UI events, then sets the Compose content, which calls back into
 * the public methods here. An SMS broadcast receiver is registered on the activity while the
 * fragment is attached, and it passes each received code to the view model as a confirmed code.
 * The close confirmation's state lives in the screen and is handed over through onCloseRequested.
 */
package com.pelvevan.app.screens.auth.dynamicregistration

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.Brand
import unnamed.DynamicRegistrationActionHandler
import unnamed.DynamicRegistrationFragmentArgs
import unnamed.DynamicRegistrationViewModel
import unnamed.HeaderAction
import unnamed.InfoScreenState
import unnamed.ContractFieldState
import unnamed.RegistrationSwitchOption
import unnamed.launchWithProgress
import unnamed.NavigationHelper
import unnamed.RegistrationScreenContent
import unnamed.RegistrationUiEvent
import unnamed.SlideDirection
import unnamed.SmsReceiver
import unnamed.ToolbarHost
import unnamed.UiAction
import unnamed.observeInFragment
import unnamed.slideNavOptions

class DynamicRegistrationFragment : Fragment() {

    val args: DynamicRegistrationFragmentArgs by navArgs()

    /** The view model of the app's graph, read only on the main thread. */
    val viewModel: DynamicRegistrationViewModel by viewModel()

    /**
     * Created along with the fragment and reused across attach and detach; its listener is set in
     * onAttach.
     */
    val smsReceiver = SmsReceiver()

    /** An opened page (a redirect step's) comes back: the registration's status is read again. */
    val intentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { viewModel.handleUiAction(UiAction.Refresh) }

    fun navigateTo(destination: NavDirections) {
        NavigationHelper.navigate(
            findNavController(),
            destination,
            slideNavOptions(SlideDirection.LEFT, R.id.nav_bottom_sheet_login, false, false)
        )
    }

    /** The one-off effects the view model asks for. */
    fun handleUiEvent(event: RegistrationUiEvent) {
        when (event) {
            RegistrationUiEvent.HideKeyboard -> ContextCompat.getSystemService(requireContext(), android.view.inputmethod.InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view?.windowToken, 0)
            is RegistrationUiEvent.OpenUrl -> intentLauncher.launch(Intent(Intent.ACTION_VIEW, Uri.parse(event.url)))
            // Until the screen hands over its dialog state through onCloseRequested, this does
            // nothing.
            RegistrationUiEvent.ConfirmClose -> closeDialog?.value = true
            is RegistrationUiEvent.DokobitPin -> timber.log.Timber.i("DynamicRegistrationFragment Dokobit control code ${event.pin}")
        }
    }

    /** The close confirmation the screen shows; the screen hands its state over. */
    var closeDialog: MutableState<Boolean>? = null

    /** Whether the screen draws the full-screen (Betsafe) step layout. */
    var isFullScreenLayout = false

    fun onCloseRequested(dialog: MutableState<Boolean>) {
        closeDialog = dialog
    }

    fun onScreenStateChanged(fullScreenLayout: Boolean, intro: InfoScreenState?, verification: InfoScreenState?) {
        // Any one of the three inputs is enough; for example, false together with a non-null intro
        // gives true.
        isFullScreenLayout = fullScreenLayout || intro != null || verification != null
    }

    fun close() {
        // The view model's progress and error callbacks are passed in as method references around
        // closeFlow.
        viewModel.launchWithProgress(viewModel::setGlobalProgressVisibility, viewModel::triggerError) { viewModel.closeFlow() }
    }

    fun retry() = viewModel.handleUiAction(UiAction.Retry)
    fun openLogin() = viewModel.handleUiAction(UiAction.Login)
    fun onHeaderAction(action: HeaderAction) = viewModel.handleUiAction(UiAction.Close)
    fun onRegistrationSwitchSelected(option: RegistrationSwitchOption) = viewModel.submitSelection(option.step, option.configurationId)
    fun onIntroContinue() = viewModel.handleUiAction(UiAction.Submit)
    fun onIntroAction(action: ContractFieldState) = viewModel.handleUiAction(UiAction.ButtonClicked(action))
    fun onVerificationContinue() = viewModel.handleUiAction(UiAction.Submit)
    fun onVerificationAction(action: ContractFieldState) = viewModel.handleUiAction(UiAction.ButtonClicked(action))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registered on the activity and unregistered in onDetach, so the two calls must stay
        // paired. The permission argument limits senders to those holding that permission, and the
        // main-looper handler delivers on the main thread.
        requireActivity().registerReceiver(
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            Handler(requireActivity().mainLooper),
            Context.RECEIVER_EXPORTED
        )
        // Each received code goes to the view model with the flag false.
        smsReceiver.listener = { code -> viewModel.handleUiAction(UiAction.CodeConfirmed(code, false)) }
    }

    override fun onDetach() {
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Validation runs on each resume, and state is set to true only when it passes; a failed
        // check leaves state as it was.
        if (viewModel.validateFields(true)) {
            viewModel.state.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Observers are registered each time a view is created. The navigation observer routes
        // actions through a handler bound to this fragment.
        observeInFragment(this, viewModel.navigationAction, DynamicRegistrationActionHandler(this))
        observeInFragment(viewModel.uiEvents, ::handleUiEvent)
        return ComposeView(requireContext()).apply {
            val brand = Brand.current()

            // Asks the parent fragment first, then the activity; if neither is a ToolbarHost, the
            // value is false.
            val hasCollapsableTopAppBar =
                (parentFragment as? ToolbarHost ?: activity as? ToolbarHost)?.hasToolbar()
                    ?: false

            setContent {
                RegistrationScreenContent(this@DynamicRegistrationFragment, brand, hasCollapsableTopAppBar)
            }
        }
    }
}
