/*
 * Adapts a one-argument callback to a shared dispatch function and picks the wrapping by the kind
 * fixed at construction. Kind 0 wraps the string value in DepositAction.Input. Kind 1 passes the
 * string through unchanged. Any other kind maps a NavAction to the matching UploadDocumentsAction.
 */
package unnamed

import com.pelvevan.app.screens.mainmenu.main.accountsettings.uploaddocument.UploadDocumentsAction
import com.pelvevan.app.screens.mainmenu.main.deposit.DepositAction

/**
 * Forwards a value to [dispatch], wrapped according to [kind].
 */
class ActionDispatcher3(
    val kind: Int,
    val dispatch: (Any?) -> Any?
) : (Any) -> Any? {
    /**
     * Each mapped case returns Unit. A value of the wrong type for its kind fails the cast with
     * ClassCastException.
     */
    override fun invoke(value: Any): Any? {
        when (kind) {
            0 -> {
                dispatch(DepositAction.Input(value as String))
                return Unit
            }
            1 -> {
                dispatch(value as String)
                return Unit
            }
            else -> {
                // Only BackAction and CloseAction are mapped. Any other NavAction falls through to
                // Assertions.fail().
                when (value as NavAction) {
                    NavAction.BackAction -> {
                        dispatch(UploadDocumentsAction.Back)
                        return Unit
                    }
                    NavAction.CloseAction -> {
                        dispatch(UploadDocumentsAction.Close)
                        return Unit
                    }
                    else -> {}
                }
                Assertions.fail()
            }
        }
        return null
    }
}
