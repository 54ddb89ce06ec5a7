/*
 * One two-argument callback whose behaviour depends on key. Key 0 handles a fragment result for
 * BonusHistoryFragment, key 1 emits the OTP content for OTPFragment, and any other key renders
 * UploadDocumentsScreen for an UploadDocumentViewModel. screenCallback is cast to the type each
 * branch expects, so the key and the object passed at construction must match.
 */
package unnamed

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsScreen
import com.pelvevan.app.screens.mainmenu.main.bonus.bonushistory.BonusHistoryFragment
import com.pelvevan.app.screens.otp.OTPFragment
import com.pelvevan.domain.models.transactions.DateRange

class ScreenCallback2 : Function2<Any?, Any?, Any?> {
    val key: Int
    val screenCallback: Any

    constructor(viewModel: UploadDocumentViewModel, key: Int) {
        // Stores 2 whatever key is passed, so a view-model instance always takes the else branch.
        this.key = 2
        this.screenCallback = viewModel
    }

    constructor(fragment: Fragment, key: Int) {
        this.key = key
        this.screenCallback = fragment
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (key) {
        0 -> {
            val lambda = (screenCallback as BonusHistoryFragment)
            val forwarded = p1 as String
            // A missing or non-DateRange value under rangeKey is ignored. The view model refreshes
            // only when the range differs from the current selection.
            val bundle = p2 as Bundle
            (bundle.get("rangeKey") as? DateRange)?.let {
                val viewModel = lambda.viewModel
                val selectedRange = viewModel.selectedRange
                if (selectedRange.value != it) {
                    selectedRange.value = it
                    viewModel.refresh()
                }
            }
            Unit
        }
        1 -> {
            val lambda = (screenCallback as OTPFragment)
            val params = p1 as ViewStateHost
            val changes = p2 as Int
            // When shouldExecute is false, the group is skipped instead of emitting BrandProvider.
            if (params.shouldExecute(changes and 0b1, changes and 0b11 != 0b10))
                BrandProvider(null, ComposableLambdaFactory.rememberLambda(217200024, ScreenContentLambda8(lambda, 2), params), params, 0b110000) else params.skipToGroupEnd()
            Unit
        }
        else -> {
            val lambda = (screenCallback as UploadDocumentViewModel)
            val data = p1 as ViewStateHost
            p2 as Int
            UploadDocumentsScreen(lambda, data, ChangedFlags.spreadBits(71))
            Unit
        }
    }
}
