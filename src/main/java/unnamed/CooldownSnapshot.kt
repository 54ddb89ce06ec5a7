package unnamed

/** The PIN cooldown limits (PinCooldownStorage): by time since boot, by wall clock, and the boot they belong to. */
data class CooldownSnapshot(
    val systemBootTimeLimit: Long,
    val timestampLimit: Long,
    val bootAnchor: Long,
)
