/*
 * A suspend callback that passes its argument to process() on the owner's session cookie store;
 * the scope is ignored.
 */
package unnamed

class ConsumeFlowLambda(val owner: ApiResponseMappingInterceptor, val argument: AuthKeyWithToken) :
    suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        owner.sessionCookieStore.value.process(argument)
    }
}
