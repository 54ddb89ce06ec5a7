/*
 * Collects the interceptor flow built by FlowFactory and calls intercept on each item as it
 * arrives; the collection must never complete.
 */
package unnamed

class InterceptorsFlowLambda(
  private val scope: ScopeLauncher,
  private val producer: Producer,
  private val collector: Collector
) {
  suspend fun run() {
    val interceptors = FlowFactory.create(EmptyFlowProducer())
    FlowCollection.collect(interceptors) { interceptor: Interceptor ->
      interceptor.intercept()
    }
    // Reaching here throws IllegalStateException, so run never returns normally.
    error("Interceptors flow should never terminate.")
  }


  private class EmptyFlowProducer : Function0<Nothing> {

    override fun invoke(): Nothing {
      throw NullPointerException()
    }
  }

}
