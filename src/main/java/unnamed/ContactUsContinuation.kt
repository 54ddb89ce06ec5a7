// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import com.pelvevan.app.screens.mainmenu.main.help.contactus.ContactUsViewModel
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of ContactUsViewModel.loadContactData: result is the value the call
 * resumed with, and label is the step it stopped at.
 */
class ContactUsContinuation(val owner: ContactUsViewModel, completion: ContinuationImpl) : ContinuationImpl(completion) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label before loadContactData is re-entered with this
        // continuation marks the call as a resumption, not a fresh start.
        this.label = this.label or Int.MIN_VALUE
        return ContactUsViewModel.loadContactData(owner, this)
    }
}
