/*
 * Contract for handling one RequestData in a suspend call and returning any result.
 */
package unnamed

interface SuspendRequestHandler<T> {

  suspend fun handle(request: RequestData): Any?
}
