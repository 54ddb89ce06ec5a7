package com.pelvevan.app.screens.auth.dynamicregistration

import android.content.Context
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import kotlin.LazyThreadSafetyMode
import unnamed.ActivityResultHandler
import unnamed.ArgumentErrors
import unnamed.Brand
import unnamed.ComposableLambda2
import unnamed.CompositionStrategies
import unnamed.ContentLambda
import unnamed.DependencyLookup
import unnamed.Destination
import unnamed.DynamicRegistrationArgs
import unnamed.DynamicRegistrationDependencies
import unnamed.DynamicRegistrationViewModel
import unnamed.FormUtils
import unnamed.FragmentNavController
import unnamed.FragmentOwnerResolver
import unnamed.FragmentUtils
import unnamed.IntentResultContract
import androidx.navigation.NavArgsLazy
import unnamed.NavigationHandlerFunction
import unnamed.NavigationHelper
import unnamed.SlideDirection
import unnamed.SlideNavOptions
import unnamed.SmsCallback
import unnamed.SmsReceiver
import unnamed.SnackbarEventHandler
import unnamed.ToolbarHost
import unnamed.ViewModelFactoryProvider
import unnamed.ViewModelResolver
import unnamed.observeInFragment

class DynamicRegistrationFragment : Fragment() {

    val dependencies: DynamicRegistrationDependencies by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DependencyLookup.get(DynamicRegistrationDependencies::class.java, FragmentOwnerResolver.scope(this), null, null)
    }
    val args: DynamicRegistrationArgs by NavArgsLazy(DynamicRegistrationArgs::class) {
        arguments ?: run {
            ArgumentErrors.nullArguments("Fragment ", this, " has null arguments")
            null
        }
    }
    /**
     * With NONE the view model is not guarded against racing threads, so it must be read only on
     * the main thread.
     */
    val viewModel: DynamicRegistrationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        val parameters = ViewModelFactoryProvider(this, 1)
        ViewModelResolver.resolve(
            DynamicRegistrationViewModel::class,
            this.viewModelStore,
            defaultViewModelCreationExtras,
            FragmentOwnerResolver.scope(this),
            parameters
        )
    }

    /**
     * The receiver is created with the fragment, registered in onAttach and unregistered in
     * onDetach, so each attach matches exactly one detach.
     */
    val smsReceiver = SmsReceiver()

    val intentLauncher =
        registerForActivityResult(IntentResultContract(), ActivityResultHandler(this))

    fun navigateTo(destination: Destination) {
        NavigationHelper.navigate(
            FragmentNavController.find(this),
            destination,
            SlideNavOptions.create(SlideDirection.LEFT, 2131428288, false, false)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only senders that hold the SEND permission can deliver, and the SMS Retriever broadcast
        // comes from outside the app, so the receiver has to be exported. Callbacks run on the
        // main looper.
        requireActivity().registerReceiver(
            smsReceiver,
            IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED"),
            "com.google.android.gms.auth.api.phone.permission.SEND",
            Handler(requireActivity().mainLooper),
            Context.RECEIVER_EXPORTED
        )
        // The listener is set after registration; a broadcast arriving in between reaches a
        // receiver with no listener yet.
        smsReceiver.listener = SmsCallback(this, 2)
    }

    override fun onDetach() {
        // This must run before super.onDetach(), while requireActivity() still returns the
        // activity the receiver was registered on.
        requireActivity().unregisterReceiver(smsReceiver)
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // When the fragment comes back with a form that is already valid, validation is turned on
        // again so the UI shows the current state.
        if (FormUtils.isValid(viewModel.formState.value)) {
            viewModel.fieldValidation.value = true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The observers are attached on every onCreateView, so a recreated view gets fresh
        // subscriptions for navigation and snackbar events.
        observeInFragment(
            this,
            viewModel.navigationEvents,
            NavigationHandlerFunction(
                1,
                this,
                DynamicRegistrationFragment::class.java,
                "handleNavigation",
                "handleNavigation(Lcom/pelvevan/dynamicregistration/ui/DynamicRegistrationViewModel\$Navigation;)V",
                0
            )
        )
        observeInFragment(this, viewModel.snackbarEvents, SnackbarEventHandler(this))
        return ComposeView(requireContext()).apply {
            val brand = Brand.current()

            // When the host is not a ToolbarHost this counts as having no collapsing top app bar.
            val hasCollapsableTopAppBar =
                (FragmentUtils.findHost(this@DynamicRegistrationFragment) as? ToolbarHost)?.hasToolbar()
                    ?: false

            setViewCompositionStrategy(CompositionStrategies.Default.INSTANCE)
            setContent(
                ComposableLambda2(
                    -1601035567,
                    ContentLambda(this@DynamicRegistrationFragment, brand, hasCollapsableTopAppBar),
                    true
                )
            )
        }
    }
}
