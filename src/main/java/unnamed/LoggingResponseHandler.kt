/*
 * Sends both request outcomes to ErrorReporter2 under the tag LogResponseHandler, passing the body
 * text but neither the status code nor the throwable.
 */
package unnamed

open class LoggingResponseHandler : ResponseCallback {

    override fun onSuccess(
        statusCode: Int,
        response: String?
    ) {
        ErrorReporter2.reportError(
            "request succeeded ",
            response,
            "LogResponseHandler"
        )
    }

    override fun onFailure(
        statusCode: Int,
        errorResponse: String?,
        throwable: Throwable?
    ) {
        ErrorReporter2.reportError(
            "request failed ",
            errorResponse,
            "LogResponseHandler"
        )
    }

    companion object {
        @JvmField
        val NONE_STATE: StringState = StringState("NONE")
        @JvmField
        val PENDING_STATE: StringState = StringState("PENDING")

        /**
         * Wraps the receiver in a ValueStateFlow, using StringResources.EMPTY in place of null so
         * the flow's value is never null.
         */
        @JvmStatic
        fun Any?.wrapNullable(): ValueStateFlow<Any> {
            return ValueStateFlow(this ?: StringResources.EMPTY)
        }
    }
}
