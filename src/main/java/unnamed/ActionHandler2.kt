/*
 * Acts as a two-argument callback whose behaviour depends on the handler2 selector. Selector 0
 * casts the handler to a LobbyActivityBase and either renders LobbyContent into the ViewStateHost
 * or skips the group. Any other selector treats the handler as a TransactionHistoryFragment and
 * applies a DateRange taken from the result bundle.
 */
package unnamed

import android.os.Bundle
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryFragment
import com.pelvevan.domain.models.transactions.DateRange

internal class ActionHandler2(
    private val handler: Any,
    private val handler2: Int,
) : kotlin.jvm.functions.Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (handler2) {
            0 -> {
                (handler as LobbyActivityBase<*>).let { `this` ->
                    (p1 as ViewStateHost).let {
                        val changed = p2 as Int
                        // Both checks come from the int in p2: for example 3 gives (3 and 1) = 1
                        // and (3 and 3) != 2, which is true, while 2 gives 0 and false.
                        if (it.shouldRender(changed and 1, (changed and 3) != 2)) {
                            LobbyContent.render(`this`.contentState(), it, 8)
                        } else {
                            it.skipGroup()
                        }
                    }
                }
            }

            else -> {
                (handler as com.pelvevan.app.screens.mainmenu.main.transactionhistory.TransactionHistoryFragment).let { `this` ->
                    val range = p1 as String
                    // Only the bundle's "rangeKey" entry drives the update, so a missing entry or
                    // one of another type leaves the view model untouched.
                    val bundle = p2 as Bundle
                    (bundle.get("rangeKey") as? DateRange)
                        ?.let { dateRange ->
                            `this`.viewModel.value.let { viewModel ->
                                if (viewModel._mutableDateRange.d() != dateRange) {
                                    // This runs only when the incoming range differs from the
                                    // current one, so resending the same range does not trigger a
                                    // reload; the placeholder is shown before loading starts.
                                    viewModel._mutableDateRange.j(dateRange)
                                    viewModel.showPlaceholderItem()
                                    viewModel.loadTransactions()
                                }
                            }
                        }
                }
            }
        }
    }
}
