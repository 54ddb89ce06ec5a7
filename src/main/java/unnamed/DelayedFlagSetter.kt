package unnamed

// Sets a boolean state after a delay, unless it is already set
internal class DelayedFlagSetter(
	private val delayMillis: Long,
	private val flag: qu6<Boolean>
) {
	/**
	 * Returns at once when the flag is already true; otherwise it waits the delay and then sets
	 * the flag.
	 */
	suspend fun run() {
		if (flag.value) return

		eu2.b(delayMillis)
		flag.value = true
	}
}
