package unnamed

import kotlin.jvm.internal.Ref

class SelectionHandler(
    val shouldShow: Ref.BooleanRef,
    val result: Ref.ObjectRef<ActionScope.InputErrorState>,
) : (LoginUseCase2.LoginResult.Type?) -> Unit {
    override fun invoke(loginResultType: LoginUseCase2.LoginResult.Type?) {
        // The flag is set on every result, including null.
        shouldShow.element = true
        val selection =
            when (if (loginResultType == null) -1 else JobRequest.WhenMappings.SWITCH_MAP_LOGIN[loginResultType.ordinal]) {
                1 -> ErrorMessage.LoginDenied
                else -> ErrorMessage.LoginFailed
            }
        result.element = ActionScope.InputErrorState(selection)
    }
}
