/*
 * Runs the flow resolver's loadAddress for the given code in a coroutine and returns its result
 * untyped.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class LoadAddressSuspendHandler(private val viewModel: DynamicRegistrationViewModel, private val code: String) : suspend CoroutineScope.() -> Any {

    override suspend fun invoke(p1: CoroutineScope): Any {
        return viewModel.flowResolver.loadAddress(code)
    }
}
