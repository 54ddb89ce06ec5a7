/*
 * Suspending callable that navigates back through the credentials view model's controller and
 * returns the result.
 */
package unnamed

class SuspendRunnerLambda(
    private val owner: RegisterCredentialsViewModel
) {

    suspend operator fun invoke(): Any? {
        return owner.navigator.controller.navigateBack()
    }
}
