/*
 * A StatusResult that keeps its code together with the Throwable describing the failure.
 */
package unnamed

class FailedResult<T>(code: Int, val error: Throwable) : StatusResult<T>(code)
