/*
 * When any error is thrown, stores an InputErrorState with ServiceFailure in the shared result
 * holder, so the failure reads as an input error.
 */
package unnamed

import unnamed.ValidationError as ErrorMessage
import unnamed.ValidationResult as ActionScope

import kotlin.jvm.internal.Ref

class ValidationErrorHandler(private val result: Ref.ObjectRef<ActionScope?>) : suspend (Throwable) -> Unit {

    override suspend fun invoke(p1: Throwable) {
        result.element = ActionScope.InputErrorState(ErrorMessage.ServiceFailure)
    }
}
