package unnamed

import org.koin.core.component.get

// Mirrors the selected home category into the progress of the casino state.
internal suspend fun EventCollectorLambda() {
    // Reads the current state once; later store replacements are not followed by this collection.
    val provider = CasinoModule.get<CasinoStateStoreProvider>()
    val state = provider.store.value()
    // Runs until the category flow completes or the caller's coroutine is cancelled.
    hb5.h(CategoryStateFlow(state)).collect(EventEmitter)
}
