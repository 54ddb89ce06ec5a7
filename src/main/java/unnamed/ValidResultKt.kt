package unnamed

// Waits for an event of the matching type whose changes are all pressed, unconsumed and unhandled.
suspend fun awaitPressedChange(scope: ScopeHolder): PointerChange {
    while (true) {
        val event = scope.awaitEvent(PointerEventPass.Main)
        val changes = event.changes
        // Accepts the event when its type shares any bit with the 0x42 mask.
        if ((event.type and 0x42) != 0 && changes.all { !it.isConsumed && !it.handled && it.pressed }) {
            return changes[0]
        }
    }
}
