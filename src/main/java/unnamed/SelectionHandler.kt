/*
 * Turns a login result type into an input error: it sets shouldShow to true and stores an
 * InputErrorState in result.
 */
package unnamed

import kotlin.jvm.internal.Ref
import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

class SelectionHandler(
    val shouldShow: Ref.BooleanRef,
    val result: Ref.ObjectRef<ActionScope>,
) : (LoginUseCase2.LoginResult.Type?) -> Unit {
    override fun invoke(loginResultType: LoginUseCase2.LoginResult.Type?) {
        shouldShow.element = true
        val selection =
            when (loginResultType) {
                // Only InvalidPin gives LoginDenied; null and every other type give LoginFailed.
                LoginUseCase2.LoginResult.Type.InvalidPin -> ErrorMessage.LoginDenied
                else -> ErrorMessage.LoginFailed
            }
        result.element = ActionScope.InputErrorState(selection)
    }
}
