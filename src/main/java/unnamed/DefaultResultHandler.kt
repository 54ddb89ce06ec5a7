package unnamed

/**
 * No-op handler: events return Unit, state is always null, updates ignored.
 */
class DefaultResultHandler(c: CacheStrategy) : BaseViewModel(c) {

	override fun handleEvent(n: HandlerEvent): Any = Unit
	override suspend fun getCurrentState(): ScreenState? {
		return null
	}

	override suspend fun update(o: ScreenState?) {}
}
