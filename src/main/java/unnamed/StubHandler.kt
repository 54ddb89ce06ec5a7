/*
 * Declares two methods whose default bodies throw IllegalStateException, so an implementer that
 * overrides neither fails on any call.
 */
package unnamed

interface StubHandler {
    fun scheduleRequest(
        requestCode: Int,
        invoker: ItemInvoker,
        callback: (Int) -> Unit,
        content: ComposableLambda2
    ) {
        throw IllegalStateException("The method is not implemented")
    }

    fun handleUpdate(container: ComposableLambda2) {
        throw IllegalStateException("The method is not implemented")
    }
}
