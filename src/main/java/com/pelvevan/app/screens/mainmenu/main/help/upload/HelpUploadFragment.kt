/*
 * Builds the help screen where the user uploads identity, domiciliation and payment documents,
 * with the view model holding all the state. Each view model stream is observed to update one part
 * of the binding or to run an action: section states, the submit button's validity, progress, form
 * visibility, the close button, the sub type list and navigation events. User input on the three
 * document sections and the submit, close and retry buttons goes back to the view model, tagged
 * with the document kind. A retry opens a camera or document picker whose result is returned to
 * the view model.
 */
package com.pelvevan.app.screens.mainmenu.main.help.upload

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import com.pelvevan.app.databinding.FragmentMainMenuHelpUploadBinding
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadViewModel.UploadEvent as Navigation
import java.io.File
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BaseScreen
import unnamed.CameraOrDocumentContract
import unnamed.DialogHelper
import unnamed.Document
import unnamed.FileUriProvider
import unnamed.LifecycleObservers.observe
import unnamed.NavigationHelper
import unnamed.SubTypeFormatter
import unnamed.canNavigate
import unnamed.onClick

class HelpUploadFragment : BaseFragment<HelpUploadViewModel, FragmentMainMenuHelpUploadBinding>(FragmentMainMenuHelpUploadBinding::inflate) {

    /**
     * Registered when the fragment is constructed, because activity result launchers must be
     * registered before the fragment is started; the picked result is passed straight to the view
     * model.
     */
    private val photoPicker: ActivityResultLauncher<Uri> = registerForActivityResult(CameraOrDocumentContract()) {
        viewModel.onFileResult(it)
    }
    override val viewModel: HelpUploadViewModel by viewModel()
    private val fileUriProvider by inject<FileUriProvider>()
    private val dialogHelper = DialogHelper

    /**
     * The parent's observers are set up first, then each stream is bound with this fragment as
     * lifecycle owner, so handlers only run while the fragment's lifecycle is active.
     */
    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.run {
            observe(this@HelpUploadFragment, errors, this@HelpUploadFragment::onInitError)
            observe(this@HelpUploadFragment, idState, this@HelpUploadFragment::onIdState)
            observe(this@HelpUploadFragment, domiciliationState, this@HelpUploadFragment::onDomiciliationState)
            observe(this@HelpUploadFragment, paymentState, this@HelpUploadFragment::onPaymentState)
            observe(this@HelpUploadFragment, retryTrigger, this@HelpUploadFragment::onShowFilePicker)
            observe(this@HelpUploadFragment, canSubmit, this@HelpUploadFragment::onValidForm)
            observe(this@HelpUploadFragment, events, this@HelpUploadFragment::onNavigation)
            observe(this@HelpUploadFragment, isLoading, this@HelpUploadFragment::onInitProgress)
            observe(this@HelpUploadFragment, isLoaded, this@HelpUploadFragment::uploadFormVisible)
            observe(this@HelpUploadFragment, selections, this@HelpUploadFragment::onShowSubTypePicker)
            observe(this@HelpUploadFragment, showsHint, this@HelpUploadFragment::closeButtonVisible)
        }
    }

    override fun setupViews() {
        // Each section's listener fixes the document kind it reports, so one view model method
        // serves all three sections; only the ID section also implements getSubTypes, to open the
        // full sub type selection.
        binding.idState.listener = object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(Document.Kind.ID) }
            override fun getSubTypes() { viewModel.beginSubTypeSelection(Document.Kind.ID) }
            override fun onCancel() { viewModel.cancelSubmission(Document.Kind.ID) }
        }
        binding.domiciliationState.listener = object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(Document.Kind.DOMICILIATION) }
            override fun onCancel() { viewModel.cancelSubmission(Document.Kind.DOMICILIATION) }
        }
        binding.paymentState.listener = object : HelpUploadView.Listener {
            override fun getSubType() { viewModel.startSubTypeFlow(Document.Kind.PAYMENT) }
            override fun onCancel() { viewModel.cancelSubmission(Document.Kind.PAYMENT) }
        }
        binding.submit.onClick { viewModel.submit() }
        binding.close.onClick { viewModel.close() }
        binding.retry.onClick { viewModel.retry() }
    }

    /**
     * Uses a safe cast, so if the host activity is not a BaseScreen the error is silently dropped;
     * both dialog callbacks do nothing.
     */
    private fun onInitError(error: Throwable) = (activity as? BaseScreen<*, *>)?.showThrowable(error, onConfirm = {}, onCancel = {})

    /**
     * A null state returns early, so the section keeps whatever state it last showed; the two
     * handlers below follow the same rule.
     */
    private fun onIdState(state: HelpUploadView.State?) { binding.idState.state = state ?: return }

    private fun onDomiciliationState(state: HelpUploadView.State?) { binding.domiciliationState.state = state ?: return }

    private fun onPaymentState(state: HelpUploadView.State?) { binding.paymentState.state = state ?: return }

    /**
     * The temp file goes in the cache directory and is passed as a content Uri from the provider,
     * so the camera app can write the photo there. If the context is gone, cacheDir is null and
     * createTempFile falls back to the system temp directory.
     */
    private fun onShowFilePicker(unit: Unit) {
        val photoFile = File.createTempFile("tmpPhoto", ".png", context?.cacheDir)
        photoFile.createNewFile()
        photoFile.deleteOnExit()
        photoPicker.launch(fileUriProvider.toUri(photoFile))
    }

    private fun onValidForm(valid: Boolean) = binding.submit.setValid(valid)

    /**
     * Maps each view model event to a navigation action: success pops the back stack, error
     * navigates back, info opens the help info screen and retry shows a popup.
     */
    private fun onNavigation(event: Navigation) {
        when (event) {
            Navigation.ShowSuccess -> { NavigationHelper.popBackStack(findNavController(), this, null) }
            Navigation.ShowError -> { NavigationHelper.navigateBack(findNavController(), this) }
            Navigation.ShowInfo -> {
                val navController = findNavController()
                val args = bundleOf()
                // Navigation to the info screen only happens if the controller reports it can
                // navigate from its current destination, so a repeated event does not throw.
                if (navController.canNavigate(R.id.main_menu_help_info)) {
                    navController.navigate(R.id.main_menu_help_info, args, null)
                }
            }
            // The retry popup cannot be dismissed and has no cancel action; its only button opens
            // the file picker again, as the retryTrigger stream does.
            Navigation.ShowRetry ->
                (activity as BaseScreen<*, *>).showPopup(
                    context = requireContext(),
                    dimTarget = view,
                    iconResId = DialogHelper.getDrawable(requireContext(), R.drawable.ic_info),
                    title = resolveString(R.string.user_in_validation),
                    message = resolveString(R.string.user_in_validation_explain_retry),
                    confirmText = resolveString(R.string.user_in_validation_update_btn),
                    onConfirm = { onShowFilePicker(Unit) },
                    onCancel = null,
                    cancelable = false)
        }
    }

    private fun onInitProgress(visible: Boolean) { binding.progress.isVisible = visible }

    private fun uploadFormVisible(visible: Boolean) { binding.uploadForm.isVisible = visible }

    /**
     * The triple carries the document kind, its sub types and the one picked now (the list's title);
     * the kind is echoed back with the chosen item so the view model knows which section it belongs to.
     */
    private fun onShowSubTypePicker(onSubTypeSelection: Triple<Document.Kind, List<Document.SubType>, Document.SubType>) =
        dialogHelper.showListPicker(
            requireContext(),
            SubTypeFormatter.format(onSubTypeSelection.third, requireContext()),
            onSubTypeSelection.second.map { SubTypeFormatter.format(it, requireContext()) },
            { selected -> viewModel.onSubTypeSelected(onSubTypeSelection.first, selected) },
            {})

    /**
     * Driven by the view model's showsHint stream, so the close button only appears while that
     * value is true.
     */
    private fun closeButtonVisible(visible: Boolean) {
        binding.close.isVisible = visible
    }
}
