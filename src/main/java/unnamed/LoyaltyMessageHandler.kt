package unnamed

import timber.log.Timber

class LoyaltyMessageHandler(private val owner: WebsocketManager) : suspend (LoyaltyTierDto) -> Unit {
    override suspend fun invoke(dto: LoyaltyTierDto) {
        Timber.i("WebsocketManager setupLoyaltyProgramObserver oneachmessage: $dto")
        // Records only the arrival time (on the manager's topic repository, the Long record it holds);
        // the message content goes to the debug log.
        owner.topicRepository.stateFlow().tryEmit(System.currentTimeMillis())
    }
}
