package unnamed

/**
 * Waits for the next tap event that happens at least 40 ms after [owner] and returns it.
 */
internal suspend fun ScopeHolder.TapTimeoutWaiter(
    owner: TapInfo
): TapInfo {
    viewConfiguration
    // A tap earlier than 40 ms after the owner tap is skipped and waiting continues. For example,
    // owner at 1000 skips 1030 and returns 1040.
    val timeout = owner.uptimeMillis + 40L
    var next: TapInfo
    do {
        next = awaitNextTap()
    } while (next.uptimeMillis < timeout)
    return next
}
