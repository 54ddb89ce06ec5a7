/*
 * Builds a new BaseInputConnection on the owner's view per call, with fullEditor false.
 */
package unnamed

import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputConnection

class InputConnectionProvider(
    val owner: InputOwner,
) : Function0<InputConnection> {
    override fun invoke(): InputConnection = BaseInputConnection(owner.view, false)
}
