/*
 * Continuation for UploadDocumentViewModel.updateCanSubmit: on resume it stores the result, flags
 * label and calls updateCanSubmit again with itself.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class UploadDocumentContinuation(
  private val owner: UploadDocumentViewModel,
  completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
  var result: Any? = null

  var label: Int = 0

  override fun invokeSuspend(result: Result<Any?>): Any? {
    this.result = result
    // Sets the top bit of label while keeping its lower bits.
    label = label or Integer.MIN_VALUE
    return owner.updateCanSubmit(this)
  }
}
