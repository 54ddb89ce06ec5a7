/*
 * Deprecated functional interface for receiving a ResultPayload, so a lambda can implement it.
 */
package unnamed

@Deprecated(
    message = "",
)
fun interface ResultListener {
    fun onResult(resultPayload: ResultPayload)
}
