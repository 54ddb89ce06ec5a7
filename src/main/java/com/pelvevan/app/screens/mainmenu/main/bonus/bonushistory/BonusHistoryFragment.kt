package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

import android.os.Bundle
import com.pelvevan.app.databinding.FragmentBonusHistoryBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BonusHistoryContent
import unnamed.FragmentResults
import unnamed.PelvevanTheme
import unnamed.observeInFragment
import unnamed.unsupportedNavigation

class BonusHistoryFragment : BaseFragment<BonusHistoryViewModel, FragmentBonusHistoryBinding>(
    FragmentBonusHistoryBinding::inflate
) {
    override val viewModel: BonusHistoryViewModel by viewModel()

    override fun observeViewModel() {
        super.observeViewModel()

        observeInFragment(viewModel.navigation, ::handleNavigation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The date range arrives from another screen under the "range" key. Registering in
        // onCreate makes sure results are received even when they are delivered before the views
        // exist.
        FragmentResults.listen(this, "range") { dateRange ->
            viewModel.updateDateRange(dateRange)
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            PelvevanTheme {
                BonusHistoryContent(viewModel, viewModel::onAction, viewModel::onItemVisible)
            }
        }
    }

    /**
     * Navigation has a single case that this screen does not support, so reaching it is treated as
     * unsupported.
     */
    private fun handleNavigation(navigation: Navigation) = when (navigation) {
        Navigation.Destination -> unsupportedNavigation()
    }
}
