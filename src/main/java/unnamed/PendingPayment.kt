package unnamed

import com.pelvevan.app.screens.mainmenu.main.deposit.DepositMethod

/** A payment the player makes outside the app with the details of [method]. */
data class PendingPayment(val method: DepositMethod)
