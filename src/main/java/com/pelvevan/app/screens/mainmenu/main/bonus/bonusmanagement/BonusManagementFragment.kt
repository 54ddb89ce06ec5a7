/*
 * Shows the bonus management screen as a Compose tree fed by the view model and sends its UI
 * events to onEvent. It turns one-shot navigation events into moves to the bonus code or history
 * screen, and reloads the state when the code screen returns a result.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement

import android.os.Bundle
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import com.pelvevan.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.FragmentBonusManagementBinding
import unnamed.SlideDirection
import unnamed.navigateSafe
import unnamed.observeInFragment

class BonusManagementFragment : BaseFragment<BonusManagementViewModel, FragmentBonusManagementBinding>(
    FragmentBonusManagementBinding::inflate
) {

  /** Built once on first access and shared by every later read. */
  override val viewModel: BonusManagementViewModel by viewModel()

  override fun observeViewModel() {
    super.observeViewModel()
    observeInFragment(viewModel.navigationEvents, ::handleNavigation)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The bundle is ignored: any result under this key only starts a fresh load, which shows the
    // screen's own progress indicator.
    setFragmentResultListener("ADD_BONUS_CODE_REQUEST") { _, _ ->
      viewModel.subscribeToState()
    }
  }

  override fun setupViews() = binding.composeView.setContent {
    BonusManagementRoot(
      viewModel = viewModel,
      resources = resources,
      eventHandler = viewModel::onEvent
    )
  }

  /**
   * The when is exhaustive over the sealed Navigation, so adding a destination there requires a
   * branch here; both screens slide in from the right.
   */
  private fun handleNavigation(destination: BonusManagementViewModel.Navigation) {
    when (destination) {
      BonusManagementViewModel.Navigation.BonusCode ->
          findNavController().navigateSafe(
            destinationId = R.id.bonusCodeFragment,
            slideDirection = SlideDirection.RIGHT
          )
      BonusManagementViewModel.Navigation.BonusHistory ->
          findNavController().navigateSafe(
            destinationId = R.id.bonusManagementHistoryFragment,
            slideDirection = SlideDirection.RIGHT
          )
    }
  }
}
