package unnamed

import com.pelvevan.app.screens.mainmenu.main.changemarketing.ChangeMarketingViewModel
import kotlin.jvm.functions.Function2

/**
 * Adapts ChangeMarketingViewModel.showErrorDialog as a suspend two-argument function; p1 must be a
 * Throwable and p2 is ignored.
 */
class ChangeMarketingErrorCallback(arity: Int,
                                   val receiver: Any?,
                                   owner: Class<*>,
                                   name: String,
                                   signature: String,
                                   flags: Int)
    : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        (receiver as ChangeMarketingViewModel).showErrorDialog(p1 as Throwable)
        // Returns Unit without suspending.
        return Unit
    }

}
