package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.math.BigDecimal

/**
 * The sheet the lobby opens for a win that needs a W-2G form: the amount won, under the key the
 * claim screen's args read (winningsAmount). The claim form itself (W2gWinningsFragment) is not in
 * the build yet.
 */
class W2gBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply {
            val amount = requireArguments().getSerializable(KEY_AMOUNT) as BigDecimal
            text = CurrencyFormatter2.formatAmount(amount, false)
            setPadding(48, 48, 48, 48)
        }

    companion object {
        private const val KEY_AMOUNT = "winningsAmount"

        fun show(fragmentManager: FragmentManager, amount: BigDecimal) {
            W2gBottomSheet().apply { arguments = bundleOf(KEY_AMOUNT to amount) }
                .show(fragmentManager, W2gBottomSheet::class.java.simpleName)
        }
    }
}
