/*
 * Hosts the bonus history Compose screen and passes date ranges chosen elsewhere into its view
 * model. A DateRange arriving as the "range" fragment result goes to updateDateRange, and the
 * Compose content gets the view model and its onAction handler.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.pelvevan.app.databinding.FragmentBonusHistoryBinding
import com.pelvevan.domain.models.transactions.DateRange
import org.koin.androidx.viewmodel.ext.android.viewModel
import unnamed.BaseFragment
import unnamed.BonusHistoryContent

class BonusHistoryFragment : BaseFragment<BonusHistoryViewModel, FragmentBonusHistoryBinding>(
    FragmentBonusHistoryBinding::inflate
) {
    override val viewModel: BonusHistoryViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the bundle holds no DateRange under "rangeKey", getParcelable returns null and
        // updateDateRange is not called.
        setFragmentResultListener("range") { _, result ->
            BundleCompat.getParcelable(result, "rangeKey", DateRange::class.java)?.let(viewModel::updateDateRange)
        }
    }

    override fun setupViews() {
        binding.composeView.setContent {
            BonusHistoryContent(viewModel, viewModel::onAction)
        }
    }
}
