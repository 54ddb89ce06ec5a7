/*
 * Hosts the document upload screen in a ComposeView and turns the view model's event streams into
 * Android work: error display, launching the camera-or-document picker, permission requests and
 * navigation. The view model owns screen state, and the fragment only reacts to errors,
 * refreshEvents, actions and item once onViewCreated has subscribed to them. Picker and permission
 * results go to DocumentPickedHandler and DocumentsUploadHandler, which receive this fragment.
 * Both launchers are registered as property initializers, so they exist before the fragment is
 * created, which is when Activity Result registration must happen.
 */
package com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.responsiblegaming.ResponsibleGamingDialogType
import com.pelvevan.app.screens.mainmenu.MainMenuBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseScreen
import unnamed.CameraOrDocumentContract
import unnamed.DocumentPickedHandler
import unnamed.DocumentsUploadHandler
import unnamed.FileUriProvider
import unnamed.WebViewDirections
import unnamed.DismissedArgs
import unnamed.SlideAnimation
import unnamed.NavHostOwner
import unnamed.ResponsibleGamingDialogArgs
import unnamed.ShowErrorHandler
import unnamed.SlideDirection
import unnamed.WebViewScreenData
import unnamed.UploadDialogAction
import unnamed.buildNavOptions
import unnamed.findParentDialog
import unnamed.observeInFragment
import unnamed.StringResources
import unnamed.safeNavigate
import unnamed.safeNavigateUp
import unnamed.safePopBackStack

class UploadDocumentsFragment : Fragment() {
    val documentPicker = registerForActivityResult(CameraOrDocumentContract(), DocumentPickedHandler(this))
    val viewModel: UploadDocumentViewModel by viewModel()
    val fileUriProvider: FileUriProvider by inject()
    private val supportLinksProvider: WebViewScreenData by inject()
    /**
     * Each permission result map is forwarded to the accept method of one DocumentsUploadHandler
     * built at registration time.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ActivityResultCallback(DocumentsUploadHandler(this)::accept),
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // The composition is disposed when the view tree's lifecycle is destroyed, so it follows
        // the fragment's view rather than the fragment itself.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
        )
        setContent {
            UploadDocumentsScreen(viewModel)
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel
    }

    /**
     * All four streams are subscribed before super.onViewCreated, each through observeInFragment
     * with its own handler.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeInFragment(
            viewModel.errors,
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
            { permission -> UploadDialogAction(this).invoke(permission) },
        )
        super.onViewCreated(view, savedInstanceState)
    }

    private fun onInitError(throwable: Throwable) {
        ShowErrorHandler(this).invoke(throwable)
    }

    /**
     * Each launch creates a new, uniquely named temporary .jpg file in the app cache directory,
     * and the file provider's Uri for it is given to the picker contract as input.
     */
    private fun onShowFilePicker(unit: Unit) {
        documentPicker.launch(fileUriProvider.toUri(java.io.File.createTempFile("document", ".jpg", requireContext().cacheDir)))
    }

    /**
     * Each UploadAction case maps to exactly one UI or navigation effect, and the when covers
     * every case as a statement.
     */
    private fun onNavigation(navigation: UploadDocumentViewModel.UploadAction) {
        when (navigation) {
            // Success shows a confirmation popup, and the screen navigates up only when the user
            // confirms it.
            UploadDocumentViewModel.UploadAction.Success -> {
                (activity as BaseScreen<*, *>).showPopup(
                    context = requireContext(),
                    dimTarget = view,
                    title = StringResources.getString(requireContext(), R.string.images_upload_success),
                    iconResId = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_popup_error),
                    message = context?.let { StringResources.getString(it, R.string.ok) },
                    onConfirm = {
                        findNavController().safeNavigateUp(this, null)
                    },
                )
            }

            UploadDocumentViewModel.UploadAction.Back -> {
                findNavController().safeNavigateUp(this, null)
            }

            // The failure alert is shown only when the host activity is a BaseScreen; in any other
            // case the action does nothing.
            UploadDocumentViewModel.UploadAction.Failure -> {
                val resultText = StringResources.getString(requireContext(), R.string.images_upload_failure)
                val currentView = view
                (activity as? BaseScreen<*, *>)?.let { helper ->
                    helper.showAlert(
                        dimTarget = currentView,
                        message = resultText,
                        alertType = StringResources.getString(helper, R.string.deposit_error_payment_system_error),
                    )
                }
            }

            UploadDocumentViewModel.UploadAction.Close -> {
                findNavController().safePopBackStack(this, null)
            }

            UploadDocumentViewModel.UploadAction.ContactSupport -> {
                findNavController().safeNavigate(
                    WebViewDirections(supportLinksProvider.bettingRules),
                    buildNavOptions(SlideAnimation(SlideDirection.RIGHT, null, false)),
                )
            }

            is UploadDocumentViewModel.UploadAction.Dismiss -> {
                // The nav host is looked up two fragment levels up, and nothing happens unless
                // that fragment is a NavHostOwner with a controller.
                val navHostOwner = parentFragment?.parentFragment as? NavHostOwner
                val navController = navHostOwner?.navHostFragment?.navController
                if (navHostOwner != null && navController != null) {
                    // Restarts the host graph at the responsible gaming dialog
                    val graph = navController.navInflater.inflate(navHostOwner.graphId)
                    // Setting a freshly inflated graph replaces the controller's current graph and
                    // back stack, so the user lands on the responsible gaming dialog opened with
                    // these arguments.
                    graph.setStartDestination(R.id.responsibleGamingDialogFragment)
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

            is UploadDocumentViewModel.UploadAction.AskPermissions -> {
                // For example, with CAMERA and storage needed and only CAMERA needing a rationale,
                // the view model gets CAMERA as lastPermissions and both as nextPermissions, and
                // the system prompt is not launched yet.
                val permissions = navigation.neededPermissions.toTypedArray()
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
                    // When no permission needs a rationale, the manifest names of all needed
                    // permissions are requested in one system prompt.
                    permissionLauncher.launch(permissions.map { permission ->
                        permission.manifestName
                    }.toTypedArray())
                }
            }

            is UploadDocumentViewModel.UploadAction.Retry -> {
                val navHostOwner = parentFragment?.parentFragment as? NavHostOwner
                val navController = navHostOwner?.navHostFragment?.navController
                if (navHostOwner != null && navController != null) {
                    // Restarts the host graph at the given destination
                    val graph = navController.navInflater.inflate(navHostOwner.graphId)
                    // Same graph reset as Dismiss, but the start destination is the login
                    // responsible gaming screen with DismissedArgs.
                    graph.setStartDestination(R.id.loginResponsibleGamingFragment)
                    navController.setGraph(
                        graph,
                        DismissedArgs(
                            loginData = null,
                            isBiometrics = false,
                        ).toBundle(),
                    )
                }
            }

            UploadDocumentViewModel.UploadAction.Welcome -> {
                // The enclosing dialog is dismissed before the main menu sheet opens on the
                // activity's fragment manager, and Welcome and WelcomeBack differ only in the
                // sheet's start destination.
                findParentDialog(this)?.dismiss()
                MainMenuBottomSheet.Launcher.showSheet(
                    requireActivity().supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.NewEntry,
                )
            }

            UploadDocumentViewModel.UploadAction.WelcomeBack -> {
                findParentDialog(this)?.dismiss()
                MainMenuBottomSheet.Launcher.showSheet(
                    requireActivity().supportFragmentManager,
                    MainMenuBottomSheet.StartDestination.ExistingEntry,
                )
            }
        }
    }
}
