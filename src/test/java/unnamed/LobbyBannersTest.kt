package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter
import java.time.ZonedDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer

/**
 * Job 13, the lobby's banners: BannerRepository reads a page's banners through CasinoApi on the
 * app's network module, against the API stand-in, and maps each banner's action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LobbyBannersTest {

    private fun networkModules(): List<Module> = listOf(
        Module().also(NetworkDependenciesModule(1)),
        module {
            single<Gson> { GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter).create() }
            single<CasinoApi>(definition = CasinoApiDefinition(0))
        },
    )

    @Before
    fun start() {
        ApiServer.start()
        startKoin {
            androidContext(ApplicationProvider.getApplicationContext())
            modules(networkModules())
        }
    }

    @After
    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    private fun repository() = BannerRepository(
        KoinPlatform.getKoin().get<CasinoApi>(), KoinPlatform.getKoin().get<AppCoroutineScope>(StringValue("IO")))

    @Test
    fun theCasinoPageShowsItsBannerWithItsAction() = runBlocking {
        val banners = repository().getBanners(BannerRequest("casino", "en"))

        assertEquals(1, banners.size)
        val banner = banners.single()
        assertEquals("Welcome to the casino", banner.title)
        assertEquals("https://operator.example/banners/casino-welcome-app.png", banner.imageUrl)
        assertEquals(Banner.Action.Category("new"), banner.action)
        assertEquals("casino", banner.message)
    }

    @Test
    fun aPageTheServerCannotServeShowsNoBanners() = runBlocking {
        val repository = repository()
        ApiServer.stop()
        assertEquals(emptyList<Banner>(), repository.getBanners(BannerRequest("casino", "en")))
    }
}
