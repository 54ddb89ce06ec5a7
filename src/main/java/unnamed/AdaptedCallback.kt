/*
 * Lets a view model method be called as a suspending two-argument function, choosing the target by
 * kind at call time. Kind 0 passes p1 as a Throwable to WebViewContentViewModel.handleError, and
 * any other kind passes p1 as a Boolean to UploadDocumentViewModel.setLoading. p2 is ignored and
 * Unit is returned.
 */
package unnamed

import com.pelvevan.app.screens.common.webview.WebViewContentViewModel
import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.AdaptedFunctionReference

class AdaptedCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int
) :
    AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?>, SuspendFunction {
    override fun invoke(p1: Any?, p2: Any?): Any? {
            // If the receiver or p1 does not match the kind, the call fails with
            // ClassCastException.
            when (kind) {
                0 -> {
                    (receiver as WebViewContentViewModel).handleError(p1 as Throwable)
                }
                else -> {
                    (receiver as UploadDocumentViewModel).setLoading((p1 as Boolean))
                }
            }
        return Unit
    }

}
