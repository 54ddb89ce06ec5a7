/*
 * Adapts a two-argument suspend function reference so that one class can stand for two different
 * view model methods, chosen by kind. invoke calls the chosen method directly with the first
 * argument, ignores the second and returns Unit at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.promotions.PromotionsViewModel
import com.pelvevan.app.screens.terms.main.TermsMainViewModel
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedSuspendReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    // 0: PromotionsViewModel.onError, anything else: TermsMainViewModel.setAccepted
    val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, SuspendFunction {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            // The casts throw ClassCastException if receiver or p1 does not match the kind.
            0 -> (receiver as PromotionsViewModel).onError(p1 as Throwable)
            else -> (receiver as TermsMainViewModel).setAccepted(p1 as Boolean)
        }
        return Unit
    }
}
