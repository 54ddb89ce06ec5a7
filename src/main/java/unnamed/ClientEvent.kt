/*
 * Defines a closed set of client events, each pairing a name string with the Java class of its
 * payload and a key that is "message" in every case shown. TypedEvent cases pass their class and
 * name through the constructor, one data object per payload type. CacheEvent instead fixes both in
 * getters, to cache_cleared and CacheClearedPayload. Because the class is sealed, a when over
 * ClientEvent can cover every case without an else branch.
 */
package unnamed

sealed class ClientEvent<T> {
    abstract val key: String
    abstract val eventClass: Class<T>
    abstract val name: String

    sealed class TypedEvent<T>(
        override val eventClass: Class<T>,
        override val name: String,
    ) : ClientEvent<T>() {
        override val key: String = "message"

        data object PlayerChanged : TypedEvent<PlayerChangedMessage>(
            eventClass = PlayerChangedMessage::class.java,
            name = "player_changed",
        )

        data object RegistrationStepChanged : TypedEvent<RegistrationStepDto>(
            eventClass = RegistrationStepDto::class.java,
            name = "registration_step_changed",
        )

        data object PlayerDisabled : TypedEvent<DisabledPlayerDto>(
            eventClass = DisabledPlayerDto::class.java,
            name = "player_disabled",
        )

        data object BalanceChanged : TypedEvent<BalanceDto>(
            eventClass = BalanceDto::class.java,
            name = "balance_changed",
        )

        data object BonusWalletChanged : TypedEvent<BonusWalletDto>(
            eventClass = BonusWalletDto::class.java,
            name = "bonus_wallet_changed",
        )

        data object StatusChanged : TypedEvent<StatusDto>(
            eventClass = StatusDto::class.java,
            name = "status_changed",
        )

        data object SessionEnded : TypedEvent<SessionEndedWsDto>(
            eventClass = SessionEndedWsDto::class.java,
            name = "session_ended",
        )

        data object LoyaltyTierChanged : TypedEvent<LoyaltyTierDto>(
            eventClass = LoyaltyTierDto::class.java,
            name = "loyalty_tier_changed",
        )
    }

    sealed class CacheEvent<T> : ClientEvent<T>() {
        override val key: String = "message"
        /**
         * The unchecked cast holds because CacheCleared, the only subtype, fixes T to
         * CacheClearedPayload; a new subtype with another T would report a mismatched class.
         */
        override val eventClass: Class<T>
            get() = CacheClearedPayload::class.java as Class<T>
        override val name: String
            get() = "cache_cleared"

        data object CacheCleared : CacheEvent<CacheClearedPayload>()
    }
}
