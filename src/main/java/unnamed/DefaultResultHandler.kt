package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * No-op store: clearing does nothing, the state is always null, updates are ignored.
 */
class DefaultResultHandler(dispatcher: CoroutineDispatcher) : FlowBase<ScreenState>(dispatcher) {

	override suspend fun clear() {}
	override suspend fun load(): ScreenState? {
		return null
	}

	override suspend fun save(value: ScreenState) {}
}
