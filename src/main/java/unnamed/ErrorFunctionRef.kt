/*
 * Suspending function object that forwards a possibly null Throwable to receiver.postError2.
 */
package unnamed

class ErrorFunctionRef(val receiver: DynamicRegistrationViewModel)
    : suspend (Throwable?) -> Unit {
    override suspend fun invoke(p1: Throwable?) {
        receiver.postError2(p1)
    }
}
