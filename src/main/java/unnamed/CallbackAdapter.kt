/*
 * Bridges RequestHolder.Listener to two lambdas. Success calls successHandler, and an error passes
 * only its throwable to errorHandler.
 */
package unnamed

class CallbackAdapter(val successHandler: () -> Unit,
                      val errorHandler: (Throwable) -> Unit)
        : RequestHolder.Listener {
    override fun onError(result: ErrorResult) {
        errorHandler(result.throwable)
    }

    override fun onSuccess() {
        successHandler()
    }
}
