/*
 * Emits an OpenUrl result carrying the captured event's link onto the owner's event flow.
 */
package unnamed

class EmitLocationLambda(
    val owner: KycEmailVerificationViewModel,
    val event: ActivationAction
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The captured event must be an OpenLink, or the cast fails.
        val openUrl = PendingResult.OpenUrl((event as ActivationAction.OpenLink).url)
        owner.eventFlow.emit(openUrl)
    }
}
