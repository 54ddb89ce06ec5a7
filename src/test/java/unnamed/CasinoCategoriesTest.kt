package unnamed

import android.app.Application
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvevan.casino.domain.model.Category
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import androidx.test.core.app.ApplicationProvider
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.CashierTestWiring.app

/**
 * The casino lobby's categories: the category repository as its Koin definition builds it reads
 * the server's categories through CasinoApi on the app's network module, keeps those with games,
 * and serves the stored list while the server can't be reached.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CasinoCategoriesTest {

    @Before
    fun start() {
        Brand.current = Brand.Betsafe
        ApiServer.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(Module().also(NetworkDependenciesModule(1)), module {
                single<Gson> { GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter).create() }
                single<CasinoApi>(definition = CasinoApiDefinition(0))
                // The categories store's app definition is not written yet: kept in memory here.
                single<CategoryStore> { object : CategoryStore(Dispatchers.IO) {
                    var value: List<Category>? = null
                    override suspend fun load() = value
                    override suspend fun save(value: List<Category>) { this.value = value }
                    override suspend fun clear() { value = null }
                } }
                single<CategoryDataSource> { ServiceFactoryFunction(0).invoke(this, it) as CategoryDataSource }
            })
        }
    }

    @After
    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    @Test
    fun theLobbyGetsTheCategoriesWithGamesAndKeepsThemWhenOffline() = runBlocking {
        val repository = app<CategoryDataSource>()
        assertTrue(runCatching { repository.getCategories(false) }.isFailure)

        val fetched = repository.getCategories(true)
        assertEquals(listOf("popular", "new", "slots", "table-games", "live-roulette"), fetched.map { it.name })
        assertEquals(Category.Type.Custom("live-casino"), fetched.last().type)
        assertEquals(3L, fetched.first().gamesCount)

        ApiServer.stop()
        assertTrue(runCatching { repository.getCategories(true) }.isFailure)
        assertEquals(fetched, repository.getCategories(false))
    }
}
