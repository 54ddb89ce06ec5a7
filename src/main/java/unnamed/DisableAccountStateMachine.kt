/*
 * Delegates straight to disableAccount and ignores the result argument it receives.
 */
package unnamed

class DisableAccountStateMachine(private val owner: DisableAccountUseCase) {

    suspend fun invokeSuspend(result: Any?): Any? {
        return owner.disableAccount()
    }
}
