package unnamed

import kotlinx.coroutines.CoroutineDispatcher

/**
 * No-op store: clearing does nothing, the state is always null, updates are ignored.
 */
class DefaultResultHandler(c: CoroutineDispatcher) : FlowBase<ScreenState>(c) {

	override suspend fun clear() {}
	override suspend fun load(): ScreenState? {
		return null
	}

	override suspend fun save(value: ScreenState) {}
}
