/*
 * Registers a LobbyViewModel factory that resolves all eight constructor arguments through get().
 */
package unnamed

import com.pelvevan.app.screens.lobby.LobbyViewModel

object LobbyModule {
    val module = buildModule {
        viewModel { LobbyViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    }
}
