/*
 * Suspend API for the game backend covering session, profile, balance, favorites, tournaments,
 * games, lobby, banners, bets, settings, search and account deletion.
 */
package unnamed

import java.util.LinkedHashSet

/**
 * Every call returns Any?, so result types are not checked at compile time, and each must be
 * called from a coroutine or another suspend function.
 */
interface GameRemoteService {
    suspend fun fetchSession(): Any?

    suspend fun fetchProfile(): Any?

    suspend fun saveFavorites(request: LinkedHashSet<String>): Any?

    suspend fun fetchTournament(request: Long): Any?

    suspend fun fetchGame(request: String): Any?

    suspend fun submitBet(): Any?

    suspend fun updateSettings(request: GameDetailsEntity): Any?

    suspend fun syncItems(request: List<FavoriteRequestBody>): Any?

    suspend fun fetchBanner(request: String): Any?

    suspend fun fetchLobby(
        request: String,
        items: List<*>
    ): Any?

    suspend fun deleteAccount(request: String): Any?

    suspend fun searchGames(
        request: String,
        items: List<*>,
        endpoint: String
    ): Any?

    suspend fun fetchBalance(request: Long): Any?
}
