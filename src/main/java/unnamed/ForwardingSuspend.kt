/*
 * Suspending wrapper that calls partialExpand on the held sheet controller.
 */
package unnamed

private class ForwardingSuspend(private val target: SheetStateController) {

    private suspend fun runSuspend() {
        target.partialExpand()
    }
}
