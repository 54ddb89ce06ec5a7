/*
 * Handles a StateValue asynchronously; RequestHolder lets an object expose the RequestData it
 * carries.
 */
package unnamed

interface RequestSender {

    interface RequestHolder {
        fun getRequest(): RequestData
    }

    suspend fun handle(state: StateValue): kotlin.Any
}
