/*
 * Shows a popover that lists the player's active limits and lets each one be confirmed or
 * declined. The view model is built with the limits from the navigation arguments. Each confirm or
 * decline removes that limit there, and the list observer pushes the shorter list into the
 * adapter. When the list empties, or the confirm button is pressed, the view model refreshes the
 * popover state and emits Close, which dismisses the dialog.
 */
package com.pelvevan.app.screens.lobby.limitreaffirmation

import android.content.DialogInterface
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.ActiveLimitsAdapter
import unnamed.BaseBindingDialogFragment
import unnamed.HomeViewModel
import unnamed.LimitReaffirmationDialogArgs as LimitReaffirmationArgs
import unnamed.PopoverLimitReaffirmationBinding
import unnamed.bind
import unnamed.observeInFragment

class LimitReaffirmationDialog : BaseBindingDialogFragment<LimitReaffirmationViewModel, PopoverLimitReaffirmationBinding>(
  PopoverLimitReaffirmationBinding::inflate
) {

  override val viewModel: LimitReaffirmationViewModel by viewModel { parametersOf(args.activeLimits) }
  /**
   * The adapter outlives the view, so a recreated view reuses it; it is released only in
   * onDestroy.
   */
  private var adapter: ActiveLimitsAdapter? = null
  private val args: LimitReaffirmationArgs by navArgs()
  private val homeViewModel: HomeViewModel by activityViewModels()

  override fun onDestroy() {
    adapter = null
    super.onDestroy()
  }

  override fun onDestroyView() {
    // Detaching the adapter and listeners when the view goes keeps the retained adapter from
    // holding the old RecyclerView.
    getBinding().limitsList.run {
      this.adapter = null
      clearOnScrollListeners()
      clearOnChildAttachStateChangeListeners()
    }
    super.onDestroyView()
  }

  override fun onDismiss(dialog: DialogInterface) {
    super.onDismiss(dialog)
  }

  override fun observeViewModel() {
    super.observeViewModel()

    observeInFragment(viewModel.navigationEvents, ::handleNavigation)

    observeInFragment(viewModel.activeLimits, ::addLimits)
  }

  private fun handleNavigation(navigation: LimitReaffirmationViewModel.Navigation) = when (navigation) {
    LimitReaffirmationViewModel.Navigation.Close -> dismiss()
  }

  private fun addLimits(limits: List<ActiveLimitData>) {
    // An empty list means every limit was confirmed or declined, so the dialog closes itself as its
    // confirm does: the popover queue goes on first (submit), then the dialog closes.
    if (limits.isEmpty()) viewModel.submit() else adapter?.submitList(limits)
  }

  private fun onLimitConfirmed(limit: ActiveLimitData) {
    // Confirm and decline both only drop the limit from the view model's list.
    viewModel.removeLimit(limit)
  }

  private fun onLimitDeclined(limit: ActiveLimitData) {
    viewModel.removeLimit(limit)
  }

  override fun onBindingReady() {
    if (adapter == null) {
      adapter = ActiveLimitsAdapter(
        ::onLimitConfirmed,
        ::onLimitDeclined,
      ).apply {
        // The adapter is seeded with the current list, because addLimits skips submitList while
        // the adapter is still null.
        viewModel.activeLimits.value?.let { submitList(it) }
      }
    }

    getBinding().limitsList.run {
      layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      // The adapter is assigned only when unset, so a list that already shows it is not reset.
      if (this.adapter == null) this.adapter = this@LimitReaffirmationDialog.adapter
    }

    getBinding().confirmButton.bind { viewModel.submit() }
  }
}
