package unnamed

import timber.log.Timber

class LoyaltyMessageHandler(private val owner: WebsocketManager) : suspend (LoyaltyTierDto) -> Unit {
    override suspend fun invoke(dto: LoyaltyTierDto) {
        Timber.i("WebsocketManager setupLoyaltyProgramObserver oneachmessage: $dto")
        // Records only the arrival time; the message content goes to the debug log.
        owner.getLogger().log(System.currentTimeMillis())
    }
}
