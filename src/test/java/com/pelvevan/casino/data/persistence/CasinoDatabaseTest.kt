/*
 * Checks the casino Room database's DAOs against a fresh in-memory instance for each test: open
 * builds it before every test and close drops it after, so no rows carry over between tests. The
 * helpers build category and game rows that differ only in their ids and sort order. The single
 * test inserts them out of order, reads them back through the category, game, favourite and
 * last-played DAOs, then clears every table.
 */
package com.pelvevan.casino.data.persistence

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CategoryEntity
import unnamed.FavoriteGameId
import unnamed.GameDetailsCategoryProviderCrossRefEntity
import unnamed.GameDetailsEntity
import unnamed.LastPlayedIdsEntryEntity
import unnamed.VolatilityLevel

/**
 * The casino lobby's queries on the casino Room database (its hand-written implementation and
 * schema delegate, opened in memory): categories in lobby order with their game counts, the games
 * of a category, favourites and the games played last.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasinoDatabaseTest {
    private lateinit var db: CasinoDatabase

    @Before
    fun open() {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext<Application>(), CasinoDatabase::class.java)
            .build()
    }

    @After
    fun close() = db.close()

    private fun category(id: Long, order: Long) =
        CategoryEntity(id, "casino", "Category $id", null, order, 0, null, null, null, "top:new", true)

    private fun game(gameId: Long, order: Long) = GameDetailsEntity(0, gameId, "p$gameId", "Game $gameId", "game-$gameId",
        null, null, null, "", order, null, null, 7, "Provider", VolatilityLevel.HIGH_MEDIUM, "0.1", "100", null, null,
        null, null, "96", "5000", null, null, null)

    @Test
    fun lobbyShowsCategoriesWithCountsFavouritesAndLastPlayed() = runBlocking {
        val categories = db.getCategoryDao()
        // Inserted as ids 2, 1, 3 with orders 20, 10, 30, yet read back as 1, 2, 3, so the result
        // follows the order column and not the insertion order.
        categories.insertCategories(listOf(category(2, 20), category(1, 10), category(3, 30)))
        categories.insertCrossRefs(listOf(1L, 2L, 3L).map { GameDetailsCategoryProviderCrossRefEntity(gameId = it, categoryId = 1, providerId = 7, isLive = false) } +
            GameDetailsCategoryProviderCrossRefEntity(gameId = 4, categoryId = 2, providerId = 7, isLive = true))
        db.getGameDetailsDao().insertGames(listOf(game(2, 2), game(1, 1), game(3, 3)))

        val lobby = categories.getCategories()
        assertEquals(listOf(1L, 2L, 3L), lobby.map { it.id })
        assertEquals("top:new", lobby.first().displaySections)
        // Counts come from the cross-refs: category 1 has games 1 to 3, category 2 has game 4,
        // which has no game row, and category 3 has none, giving 3, 1, 0.
        assertEquals(listOf(3, 1, 0), lobby.map { categories.getGamesCount(it.id) })
        // With 2 as the second argument, only the first two of category 1's three ids come back.
        assertEquals(listOf(1L, 2L), categories.getGameIds(1, 2))
        val games = db.getGameDetailsDao().getGamesByIds(categories.getGameIds(1, 10))
        assertEquals(listOf(1L, 2L, 3L), games.map { it.gameId })
        assertEquals(VolatilityLevel.HIGH_MEDIUM, games.first().volatility)
        assertNull(db.getGameDetailsDao().getGame(99))

        val favourites = db.getFavoriteDao()
        favourites.addFavorite(3)
        favourites.addFavorite(1)
        // Adding 3 a second time still leaves a single entry.
        favourites.addFavorite(3)
        favourites.removeFavorite(1)
        assertEquals(listOf(FavoriteGameId(3)), favourites.getFavorites())
        assertEquals(listOf(FavoriteGameId(3)), favourites.observeFavorites().first())

        val lastPlayed = db.getLastPlayedDao()
        lastPlayed.addLastPlayed(LastPlayedIdsEntryEntity(1, 1_000))
        lastPlayed.addLastPlayed(LastPlayedIdsEntryEntity(2, 2_000))
        // Game 1, played again at 3000, comes back once and first, ahead of game 2 at 2000; a
        // limit of 1 keeps just game 1.
        lastPlayed.addLastPlayed(LastPlayedIdsEntryEntity(1, 3_000))
        assertEquals(listOf(1L, 2L), lastPlayed.getLastPlayed(10).map { it.gameId })
        assertEquals(listOf(1L), lastPlayed.getLastPlayed(1).map { it.gameId })

        // Room refuses clearAllTables on the main thread, which is the thread runBlocking runs on
        // here, so the call is moved to the IO dispatcher.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertEquals(emptyList<CategoryEntity>(), categories.getCategories())
    }
}
