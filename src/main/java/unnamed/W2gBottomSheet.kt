package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.pelvevan.app.R
import java.math.BigDecimal

/**
 * The lobby's W-2G winnings sheet, which NavigationCollector shows for the amount won: its graph
 * w2g_navigation starts at the winnings screen with the amount as its argument winningsAmount.
 */
class W2gBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentContainerView(requireContext()).apply { id = R.id.w2g_navigation }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState != null) return
        val host = NavHostFragment.create(R.navigation.w2g_navigation, requireArguments())
        childFragmentManager.beginTransaction().replace(view.id, host).setPrimaryNavigationFragment(host).commitNow()
    }

    companion object {
        fun show(manager: FragmentManager, amount: BigDecimal) =
            W2gBottomSheet().apply { arguments = bundleOf("winningsAmount" to amount) }.show(manager, "W2gBottomSheet")
    }
}
