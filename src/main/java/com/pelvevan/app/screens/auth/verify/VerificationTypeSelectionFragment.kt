/*
 * Hosts the choice of verification type and turns the view model's navigation effects into
 * navigation or permission requests. The view model is created with the registrationId from the
 * navigation arguments. Close pops the back stack, ShowPin opens the verification flow, and
 * ShowWeb opens the web view once no permissions are still needed. If permissions are still
 * needed, the view model's queue is filled or a permission request is launched. setupViews builds
 * either a Compose screen or button listeners, depending on the brand.
 */
package com.pelvevan.app.screens.auth.verify

import android.view.View
import androidx.compose.runtime.livedata.observeAsState
import androidx.navigation.fragment.navArgs
import com.pelvevan.app.screens.auth.verify.VerifyViewModel.Effect as Navigation
import com.pelvevan.app.screens.auth.verify.webview.VerificationWebViewData
import unnamed.BaseViewBindingFragment
import unnamed.Brand
import unnamed.FragmentNavController
import unnamed.FragmentVerificationTypeSelectionBinding
import unnamed.NavigationHelper
import unnamed.Permission
import unnamed.VerificationFlowDestination
import unnamed.VerificationTypeClickAction
import unnamed.VerificationTypeClickHandler
import unnamed.VerificationTypeSelectionFragmentArgs
import unnamed.VerificationWebDestination
import unnamed.clicks
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.observeInFragment

class VerificationTypeSelectionFragment :
    BaseViewBindingFragment<VerifyViewModel, FragmentVerificationTypeSelectionBinding>(
    FragmentVerificationTypeSelectionBinding::inflate,
) {

    private val navArgs by navArgs<VerificationTypeSelectionFragmentArgs>()

    /**
     * Koin hands registrationId to the view model's definition as its parameter.
     */
    override val viewModel: VerifyViewModel by viewModel { parametersOf(navArgs.registrationId) }

    override fun observeViewModel() {
        super.observeViewModel()
        observeInFragment(this, viewModel.effects) { effect ->
            when (effect) {
                Navigation.Close -> {
                    val navController = FragmentNavController.find(this)
                    NavigationHelper.popBackStack(navController, this, null)
                }
                is Navigation.ShowPin -> {
                    val navController = FragmentNavController.find(this)
                    // All five ShowPin fields are passed on unchanged to the destination.
                    NavigationHelper.navigate(navController, VerificationFlowDestination(effect.codeMode, effect.flow, effect.data, effect.pin, effect.token), null)
                }
                is Navigation.ShowWeb -> {
                    val neededPermissions = effect.neededPermissions
                    // With an empty list, navigation to the web view happens at once and the user
                    // sees no permission prompt.
                    if (neededPermissions.isEmpty()) {
                        val navController = FragmentNavController.find(this)
                        val data = VerificationWebViewData(effect.redirectUrl, effect.registrationId)
                        NavigationHelper.navigate(navController, VerificationWebDestination(data), null)
                    } else {
                        val permTypes = neededPermissions.toTypedArray()
                        val rationalePermissions = ArrayList<Permission>()
                        var idx = 0
                        val size = permTypes.size
                        // Android returns true from shouldShowRequestPermissionRationale after the
                        // user has denied that permission before. Only those permissions are kept
                        // here.
                        while (idx < size) {
                            val perm = permTypes[idx]
                            if (shouldShowRequestPermissionRationale(perm.manifestName)) {
                                rationalePermissions.add(perm)
                            }
                            idx++
                        }
                        // Example: for needed permissions A and B where only A needs a rationale,
                        // the queue becomes [A], pendingItems holds both A and B, and emitNext is
                        // called. No system request is launched on this path.
                        if (rationalePermissions.isNotEmpty()) {
                            val vm = this.viewModel
                            // Clearing first ensures that entries left from an earlier ShowWeb do
                            // not stay in the queue.
                            vm.queue.clear()
                            vm.queue.addAll(rationalePermissions)
                            vm.pendingItems = permTypes
                            vm.emitNext()
                        } else {
                            // When no rationale is needed, all manifest names are requested in one
                            // launch, in the same order as neededPermissions.
                            val permNames = ArrayList<String>(permTypes.size)
                            var nameIdx = 0
                            val nameCount = permTypes.size
                            while (nameIdx < nameCount) {
                                permNames.add(permTypes[nameIdx].manifestName)
                                nameIdx++
                            }
                            permissionLauncher.launch(permNames.toTypedArray())
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // reading the property creates the view model if it does not exist yet
        viewModel
    }

    override fun setupViews() {
        val b = binding
        val composeView = b.composeView
        // For Betsafe, the view-based layout is hidden and the method returns early, so none of
        // the button listeners below are set.
        if (Brand.BrandProvider.current() == Brand.Betsafe) {
            b.contentLayout.visibility = View.GONE
            composeView.visibility = View.VISIBLE
            // Actions from the Compose screen go through ViewModelEventForwarder to handleAction.
            // Loading reads as false until viewModel.loading emits a value.
            composeView.setContent { VerifyScreen(onAction = ViewModelEventForwarder(viewModel), loading = viewModel.loading.observeAsState(false).value) }
            return
        }
        b.firstOptionButton.clicks(VerificationTypeClickAction(this))
        // The second and third buttons send fixed actions, while the first button and the image
        // delegate to handler classes that receive this fragment.
        b.thirdOptionButton.clicks { viewModel.handleAction(VerifyAction.OpenMsignature) }
        b.secondOptionButton.clicks { viewModel.handleAction(VerifyAction.OpenSmartID) }
        b.imageView.clicks(VerificationTypeClickHandler(this))
    }

    override fun onViewBound() {
        // Acts only on the value already held when the view is bound; a null value or any other
        // effect type does nothing here. On this path ShowWeb navigates straight to the web view
        // without the permission check done in observeViewModel.
        val firstEvent = viewModel.effects.value
        if (firstEvent is Navigation.ShowWeb) {
            val root = FragmentNavController.find(this)
            val data = VerificationWebViewData(firstEvent.redirectUrl, firstEvent.registrationId)
            NavigationHelper.navigate(root, VerificationWebDestination(data), null)
        }
    }
}
