/*
 * A mutable holder for a repository, a pending TapInfo that starts null, and a retry count that
 * starts at zero.
 */
package unnamed

class RequestState2(val repository: ViewConfiguration2) {
    var pendingRequest: TapInfo? = null
    var retryCount: Int = 0
}
