/*
 * Continuation for BonusManagementViewModel.loadBonuses: on resume it stores the result value,
 * sets the label's sign bit and calls loadBonuses again with itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.bonus.bonusmanagement.BonusManagementViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

class BonusManagementContinuation(
    val owner: BonusManagementViewModel,
    completion: ContinuationImpl?,
) : ContinuationImpl(completion) {

    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.loadBonuses(this)
    }
}
