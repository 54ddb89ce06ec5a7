/*
 * One navigation action. actionId selects the deposit to web view action, and arguments builds a
 * fresh Bundle on each read.
 */
package depositresult

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.pelvevan.app.R
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource

/** Opens the deposit's cashier page for [depositSource] (the arguments of `DepositWebViewFragmentArgs`). */
class DepositResultParams(
    private val bankId: BankId,
    private val depositSource: DepositSource,
    private val depositRequestId: DepositRequestId,
) : NavDirections {
    override val actionId: Int = R.id.action_deposit_fragment_to_deposit_web_view_fragment

    /**
     * bundleOf throws for a value type a Bundle cannot hold.
     */
    override val arguments: Bundle
        get() = bundleOf("depositSource" to depositSource, "depositRequestId" to depositRequestId, "bankId" to bankId)
}
