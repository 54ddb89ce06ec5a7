/*
 * A suspending function object that returns the repository token provider's stateFlow.
 */
package unnamed

class ResultAwaitLambda(val repository: FlowRepository) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        return repository.tokenProvider.stateFlow
    }

}
