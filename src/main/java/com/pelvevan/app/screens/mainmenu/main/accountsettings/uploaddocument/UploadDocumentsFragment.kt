package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseActivityHelper
import unnamed.CameraOrDocumentContract
import unnamed.ContactSupportAction
import unnamed.DocumentPickedHandler
import unnamed.DocumentsUploadHandler
import unnamed.FileUriProvider
import unnamed.InternalWebViewDirection
import unnamed.LoginResponsibleGamingArgs
import unnamed.NavAnimation
import unnamed.NavHostOwner
import unnamed.ResponsibleGamingDialogArgs
import unnamed.ShowErrorHandler
import unnamed.SlideDirection
import unnamed.SupportLinksProvider
import unnamed.UploadDialogAction
import unnamed.UploadDocumentsContent
import unnamed.buildNavOptions
import unnamed.findParentDialog
import unnamed.localizedString
import unnamed.observeInFragment
import unnamed.resolveString
import unnamed.safeNavigate
import unnamed.safeNavigateUp
import unnamed.safePopBackStack

class UploadDocumentsFragment : Fragment() {
    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * fragment reaches STARTED, which the activity result API requires.
     */
    val documentPicker = registerForActivityResult(CameraOrDocumentContract(), DocumentPickedHandler(this))
    val viewModel: UploadDocumentsViewModel by viewModel()
    val fileUriProvider: FileUriProvider by inject()
    val supportLinksProvider: SupportLinksProvider by inject()
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        DocumentsUploadHandler(this),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Disposing on view tree lifecycle destroy ties the composition to the fragment's view, so
        // it is torn down on back stack transitions even while the fragment instance survives.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            UploadDocumentsContent(this@UploadDocumentsFragment)
        }
    }

    override fun onResume() {
        super.onResume()
        // Reading the lazy delegate here only forces the view model to be created; nothing else
        // happens on resume.
        viewModel
    }

    /**
     * Observers are attached to the view lifecycle, so each recreated view subscribes afresh to
     * init errors, picker requests, navigation and dialog items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeInFragment(
            viewModel.initErrors,
            ::onInitError,
        )
        observeInFragment(
            viewModel.refreshEvents,
            ::onShowFilePicker,
        )
        observeInFragment(
            viewModel.actions,
            ::onNavigation,
        )
        observeInFragment(
            viewModel.item,
            UploadDialogAction(this),
        )
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onInitError(throwable: Throwable) {
        ShowErrorHandler(this).invoke(throwable)
    }

    private fun onShowFilePicker(unit: Unit) {
        // A new target URI is created on every launch, so each capture or pick writes to its own
        // location.
        documentPicker.launch(fileUriProvider.createUri())
    }

    private fun onNavigation(navigation: UploadDocumentsViewModel.Navigation) {
        when (navigation) {
            UploadDocumentsViewModel.Navigation.Success -> {
                (activity as BaseActivityHelper).showInfoDialog(
                    context = requireContext(),
                    view = view,
                    message = resolveString(2132084589),
                    iconDrawable = AppCompatResources.getDrawable(requireContext(), 2131230956),
                    subtitle = context?.localizedString(2132083767),
                    textButtonAction = ContactSupportAction(),
                    rightButtonAction = {
                        findNavController().safeNavigateUp(this)
                    },
                    isImportant = false,
                )
            }

            UploadDocumentsViewModel.Navigation.Back -> {
                findNavController().safeNavigateUp(this)
            }

            UploadDocumentsViewModel.Navigation.Failure -> {
                val resultText = resolveString(2132084356)
                // The view is read once here so the snackbar uses the same value the branch
                // started with; it can be null after the view is destroyed.
                val currentView = view
                (activity as? BaseActivityHelper)?.let { helper ->
                    helper.showSnackbar(
                        view = currentView,
                        message = resultText,
                        confirmText = helper.getLocalizedText(2132083197),
                    )
                }
            }

            UploadDocumentsViewModel.Navigation.Close -> {
                findNavController().safePopBackStack(this, null)
            }

            UploadDocumentsViewModel.Navigation.ContactSupport -> {
                findNavController().safeNavigate(
                    InternalWebViewDirection(supportLinksProvider.supportWebViewData),
                    buildNavOptions(NavAnimation(SlideDirection.RIGHT, null, false)),
                )
            }

            UploadDocumentsViewModel.Navigation.Dismiss -> {
                // The nav host is looked up two fragment levels up; if either parent or its
                // controller is missing, nothing happens.
                val navHostOwner = parentFragment?.parentFragment as? NavHostOwner
                val navController = navHostOwner?.navHostFragment?.navController
                if (navHostOwner != null && navController != null) {
                    // Restarts the host graph at the responsible gaming dialog
                    val graph = navController.navInflater.inflate(navHostOwner.graphId)
                    // Replacing the graph with a new start destination clears the whole host back
                    // stack rather than pushing a screen.
                    graph.setStartDestination(2131427333)
                    navController.setGraph(
                        graph,
                        ResponsibleGamingDialogArgs(
                            isMajorError = false,
                            loginData = null,
                            isBiometrics = false,
                            type = ResponsibleGamingDialogType.DEFAULT,
                        ).toBundle(),
                    )
                }
            }

            is UploadDocumentsViewModel.Navigation.AskPermissions -> {
                val permissions = navigation.permissions.toTypedArray()
                // Permissions that need a rationale are explained before they are requested.
                val permissionsToAsk = permissions
                    .filter { permission ->
                        shouldShowRequestPermissionRationale(permission.manifestName)
                    }

                if (permissionsToAsk.isNotEmpty()) {
                    viewModel.setLastPermissionsAndDisplayEducationalDialog(
                        lastPermissions = permissionsToAsk,
                        nextPermissions = permissions,
                    )
                } else {
                    // When no rationale is needed, every requested permission is launched at once;
                    // the result goes to DocumentsUploadHandler.
                    permissionLauncher.launch(permissions.map { permission ->
                        permission.manifestName
                    }.toTypedArray())
                }
            }

            UploadDocumentsViewModel.Navigation.Retry -> {
                val navHostOwner = parentFragment?.parentFragment as? NavHostOwner
                val navController = navHostOwner?.navHostFragment?.navController
                if (navHostOwner != null && navController != null) {
                    // Restarts the host graph at the given destination
                    val graph = navController.navInflater.inflate(navHostOwner.graphId)
                    // Same restart as Dismiss, but with login responsible gaming arguments and no
                    // dialog type.
                    graph.setStartDestination(2131428615)
                    navController.setGraph(
                        graph,
                        LoginResponsibleGamingArgs(
                            loginData = null,
                            isBiometrics = false,
                        ).toBundle(),
                    )
                }
            }

            UploadDocumentsViewModel.Navigation.Welcome -> {
                // The enclosing dialog, if there is one, is dismissed before the main menu sheet
                // opens, so the two are not shown together.
                findParentDialog(this)?.dismiss()
                MainMenuBottomSheet.Launcher.showSheet(
                    requireActivity().supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.NewEntry,
                )
            }

            UploadDocumentsViewModel.Navigation.WelcomeBack -> {
                findParentDialog(this)?.dismiss()
                MainMenuBottomSheet.Launcher.showSheet(
                    requireActivity().supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.ExistingEntry,
                )
            }
        }
    }
}
