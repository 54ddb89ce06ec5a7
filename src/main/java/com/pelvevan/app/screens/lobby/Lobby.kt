package com.pelvevan.app.screens.lobby

/** What the lobby lends the casino. */
object Lobby {
    /** Asks the lobby whether a location check must run before a game opens (true: it must). */
    fun interface GeoComplyLauncher {
        suspend operator fun invoke(): Boolean
    }
}
