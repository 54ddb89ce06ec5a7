package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentMainMenuHelpUploadBinding
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel.Navigation
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BaseScreen
import unnamed.CameraOrDocumentContract
import unnamed.FileUriProvider
import unnamed.UiConfig
import unnamed.UploadDocuments
import unnamed.canNavigate
import unnamed.getDrawableCompat
import unnamed.makeVisible
import unnamed.navigateBackSafely
import unnamed.observe
import unnamed.onClick
import unnamed.popBackStackSafely

class HelpUploadFragment : BaseFragment<HelpUploadViewModel, FragmentMainMenuHelpUploadBinding>(FragmentMainMenuHelpUploadBinding::inflate) {

    /**
     * The launcher is registered as a property initializer so registration happens before the
     * fragment reaches STARTED, which registerForActivityResult requires; registering later
     * throws.
     */
    private val photoPicker: ActivityResultLauncher<Uri> = registerForActivityResult(CameraOrDocumentContract()) {
        viewModel.onFileResult(it)
    }
    override val viewModel: HelpUploadViewModel by viewModel()
    private val fileUriProvider by inject<FileUriProvider>()
    private val dialogHelper by inject<UiConfig>()

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            observe(this@HelpUploadFragment, initErrors, this@HelpUploadFragment::onInitError)
            observe(this@HelpUploadFragment, idState, this@HelpUploadFragment::onIdState)
            observe(this@HelpUploadFragment, domiciliationState, this@HelpUploadFragment::onDomiciliationState)
            observe(this@HelpUploadFragment, paymentState, this@HelpUploadFragment::onPaymentState)
            observe(this@HelpUploadFragment, retryTrigger, this@HelpUploadFragment::onShowFilePicker)
            observe(this@HelpUploadFragment, canSubmit, this@HelpUploadFragment::onValidForm)
            observe(this@HelpUploadFragment, events, this@HelpUploadFragment::onNavigation)
            observe(this@HelpUploadFragment, isLoading, this@HelpUploadFragment::onInitProgress)
            observe(this@HelpUploadFragment, isLoaded, this@HelpUploadFragment::uploadFormVisible)
            observe(this@HelpUploadFragment, selections, this@HelpUploadFragment::onShowSubTypePicker)
            observe(this@HelpUploadFragment, hasActiveSubscription, this@HelpUploadFragment::closeButtonVisible)
        }
    }

    override fun setupViews() {
        getBinding().idState.setListener(object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(UploadDocuments.SubType.ID) }
            // Only the ID view offers a list of subtypes; the other two views get the default
            // getSubTypes behaviour of HelpUploadView.Listener.
            override fun getSubTypes() { viewModel.beginSubTypeSelection(UploadDocuments.SubType.ID) }
            override fun onCancel() { viewModel.cancelSubmission(UploadDocuments.SubType.ID) }
        })
        getBinding().domiciliationState.setListener(object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(UploadDocuments.SubType.DOMICILIATION) }
            override fun onCancel() { viewModel.cancelSubmission(UploadDocuments.SubType.DOMICILIATION) }
        })
        getBinding().paymentState.setListener(object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(UploadDocuments.SubType.PAYMENT) }
            override fun onCancel() { viewModel.cancelSubmission(UploadDocuments.SubType.PAYMENT) }
        })
        getBinding().submit.onClick { viewModel.submit() }
        getBinding().close.onClick { viewModel.close() }
        getBinding().retry.onClick { viewModel.retry() }
    }

    /**
     * Both callbacks are empty, so dismissing or retrying the error only closes it; retrying
     * initialisation is left to the retry button.
     */
    private fun onInitError(error: Throwable) = showThrowable(error, onCancel = {}, onRetry = {})

    private fun onIdState(state: HelpUploadView.State) = getBinding().idState.setState(state)

    private fun onDomiciliationState(state: HelpUploadView.State) = getBinding().domiciliationState.setState(state)

    private fun onPaymentState(state: HelpUploadView.State) = getBinding().paymentState.setState(state)

    /**
     * Each call creates a new temp file and launches the picker once; the result arrives later
     * through onFileResult, not here.
     */
    private fun onShowFilePicker(unit: Unit) {
        // The file lives in the cache dir so the provider can expose it as a content Uri to the
        // camera app; if context is null, createTempFile falls back to the system temp directory.
        val photoFile = File.createTempFile("tmpPhoto", ".png", context?.cacheDir)
        photoFile.createNewFile()
        // deleteOnExit only runs on normal JVM shutdown, which an Android process rarely reaches,
        // so the cache dir is what bounds these files in practice.
        photoFile.deleteOnExit()
        photoPicker.launch(fileUriProvider.toUri(photoFile))
    }

    private fun onValidForm(valid: Boolean) = getBinding().submit.setValid(valid)

    private fun onNavigation(event: Navigation) {
        when (event) {
            // Success pops this screen; error goes back one step.
            Navigation.ShowSuccess -> { findNavController().popBackStackSafely(this, null) }
            Navigation.ShowError -> { findNavController().navigateBackSafely(this) }
            Navigation.ShowInfo -> {
                val navController = findNavController()
                val args = bundleOf()
                // The canNavigate check keeps a repeated ShowInfo event from navigating when the
                // current destination has no route to the info screen.
                if (navController.canNavigate(R.id.main_menu_help_info)) {
                    navController.navigate(R.id.main_menu_help_info, args, null)
                }
            }
            Navigation.ShowRetry ->
                (activity as BaseScreen).showPopup(
                    context = requireContext(),
                    view = view,
                    icon = requireContext().getDrawableCompat(R.drawable.ic_info),
                    image = null,
                    title = localizedString(R.string.user_in_validation),
                    message = localizedString(R.string.user_in_validation_explain_retry),
                    button = localizedString(R.string.user_in_validation_update_btn),
                    link = null,
                    onPositiveClick = { onShowFilePicker(Unit) },
                    onNegativeClick = null,
                    isCancellable = false,
                    dialogWidth = null)
        }
    }

    private fun onInitProgress(visible: Boolean) = getBinding().progress.makeVisible(visible)

    private fun uploadFormVisible(visible: Boolean) = getBinding().uploadForm.makeVisible(visible)

    /**
     * The triple carries the subtype, the selectable labels and an optional title; the subtype is
     * echoed back with the chosen item so the view model knows which section it belongs to.
     */
    private fun onShowSubTypePicker(onSubTypeSelection: Triple<UploadDocuments.SubType, List<String>, String?>) =
        dialogHelper.showListPicker(
            requireContext(),
            onSubTypeSelection.third,
            onSubTypeSelection.second,
            { selected -> viewModel.onSubTypeSelected(onSubTypeSelection.first, selected) },
            {})

    private fun closeButtonVisible(visible: Boolean) {
        getBinding().close.isVisible = visible
    }
}
