/*
 * Suspend callable that forwards every Throwable it receives to the view model's postError.
 */
package unnamed

import com.pelvevan.app.screens.auth.multiselect.register.PhoneRegisterViewModel

// Error handler
class RegisterErrorFunction(private val receiver: PhoneRegisterViewModel) : suspend (Throwable) -> Unit {
    override suspend operator fun invoke(th: Throwable) {
        receiver.postError(th)
    }
}
