/*
 * Sends ShareLinkAction(key) to the view model's action channel, suspending until the channel
 * accepts it.
 */
package unnamed

private class SubmitRequestSuspend(val evictor: SportsbookSessionViewModel, val key: String) {

    private suspend fun execute() {
        evictor.actionChannel.send(SportsbookSessionViewModel.SessionAction.ShareLinkAction(key))
    }
}
