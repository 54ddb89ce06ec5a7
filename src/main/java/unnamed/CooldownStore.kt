package unnamed

/** Schedules the PIN lockout that PinViewModel starts after five failed attempts. */
class CooldownStore(private val storage: PinCooldownStorage) {
    suspend fun schedule(snapshot: CooldownSnapshot) = storage.setCached(snapshot)
}
