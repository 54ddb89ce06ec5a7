/*
 * Shows a bottom sheet for the location check that cannot be cancelled, driven by flows from
 * LocationCheckViewModel. observeViewModel subscribes to the state, success, retry,
 * requirements-error and show-requirements flows. onStrategy maps each state to a title, body,
 * icon, optional tint and optional buttons, then writes them into the binding. The primary button
 * requests fine-location permission through resultLauncher. The secondary link asks the view model
 * to show requirements, and the reply on showRequirements opens that screen. A success event runs
 * locationCheckCallback and then dismisses the sheet.
 */
package unnamed

import android.Manifest
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import org.koin.androidx.viewmodel.ext.android.viewModel

class LocationStatusBottomSheetFragment : BaseBindingDialogFragment<LocationCheckViewModel, BottomSheetCommonBinding>(
    BottomSheetCommonBinding::inflate
) {
    /**
     * Set by the host; called on each success event before dismissal, and skipped while null.
     */
    var locationCheckCallback: (() -> Unit)? = null
    override val viewModel: LocationCheckViewModel by viewModel()

    /**
     * Registered as a property so it exists before the fragment starts, which
     * registerForActivityResult requires.
     */
    val resultLauncher = registerForActivityResult(PermissionRequestContract()) { }

    init {
        // Back presses and outside taps cannot close the sheet; here it closes through onDismiss.
        isCancelable = false
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observeFlow(viewModel.state, ::onStrategy)

        observeFlow(viewModel.success, ::onDismiss)

        observeFlow(viewModel.retry) {
            // A retry toast appears only for true values.
            if (it) {
                showToast(R.string.retry)
            }
        }

        observeFlow(viewModel.requirementsError) { onError(it) }

        observeFlow(viewModel.showRequirements, ::onExtraButtonClick)
    }

    /**
     * Each branch must assign all six vals, so a new strategy type needs its own branch before
     * this compiles.
     */
    private fun onStrategy(strategy: LocationStatusViewStrategy) {
        val title: Int
        @ColorRes val titleIconTint: Int?
        val body: Int
        val primaryButtonText: Int?
        val secondaryLinkText: Int?
        @DrawableRes val icon: Int

        when (strategy) {
            LocationStatusViewStrategy.Fulfilled -> {
                title = R.string.failed_location_title
                // Tints apply only while AppSettings.isEnabled; otherwise the tint is null, and
                // setIconTint receives null.
                titleIconTint = R.color.status_error_background.takeIf { AppSettings.isEnabled }
                body = R.string.failed_location_description
                icon = R.drawable.ic_location
                primaryButtonText = R.string.location_fulfilled_button
                secondaryLinkText = null
            }
            is LocationStatusViewStrategy.Unfulfilled -> {
                title = R.string.location_title
                titleIconTint = R.color.text_negative.takeIf { AppSettings.isEnabled }
                body = R.string.location_subtitle
                icon = R.drawable.ic_location_off
                primaryButtonText = R.string.continue_text
                // Only Unfulfilled with showExtraButton set shows the support link; Fulfilled and
                // Pending never do.
                secondaryLinkText = if (strategy.showExtraButton) R.string.contact_customer_support else null
            }
            LocationStatusViewStrategy.Pending -> {
                title = R.string.location_pending_title
                titleIconTint = R.color.location_pending.takeIf { AppSettings.isEnabled }
                body = R.string.location_pending_description
                icon = R.drawable.ic_location
                // Pending has no primary action, so its button is hidden below.
                primaryButtonText = null
                secondaryLinkText = null
            }
        }

        val onPrimaryClick = { resultLauncher.launch(Manifest.permission.ACCESS_FINE_LOCATION) }
        val onSecondaryClick = { viewModel.showRequirements() }

        // If the binding is null, no views are updated for this state.
        binding?.run {
            this.icon.setImageResource(icon)
            this.icon.setIconTint(titleIconTint?.let { ContextCompat.getColor(requireContext(), it) })
            tvTitle.setText(getLocalizedString(requireContext(), title))
            tvSubTitle.setText(getLocalizedString(requireContext(), body))

            // The listener is attached only when there is text, but visibility is set every time,
            // so a button shown for an earlier state is hidden for Pending.
            if (primaryButtonText != null) {
                btnActionSubmit.setText(getLocalizedString(requireContext(), primaryButtonText))
                btnActionSubmit.setOnSafeClickListener { onPrimaryClick() }
            }
            btnActionSubmit.setVisibleOrGone(primaryButtonText != null)

            if (secondaryLinkText != null) {
                tvTitleLink.setText(getLocalizedString(requireContext(), secondaryLinkText))
                tvTitleLink.setOnSafeClickListener { onSecondaryClick() }
            }
            tvTitleLink.setVisibleOrGone(secondaryLinkText != null)

            // The root becomes visible once the first state has been rendered.
            flLocationRoot.isVisible = true
        }
    }

    /**
     * Takes Unit so it matches the success flow's element type.
     */
    private fun onDismiss(event: Unit) {
        locationCheckCallback?.invoke()
        dismissAllowingStateLoss()
    }

    private fun onError(error: Throwable) {
        showToast(error.getErrorMessage(requireContext()))
    }

    /**
     * Only true values open the requirements screen.
     */
    private fun onExtraButtonClick(event: Boolean) {
        if (event) {
            showLocationRequirements(this)
        }
    }
}
