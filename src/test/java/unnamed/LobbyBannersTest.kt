/*
 * Each test starts the app's graph and builds a fresh BannerRepository from its CasinoApi and IO
 * scope, then asks ApiServer for the English casino page: once while the server runs, expecting
 * one mapped banner, and once after it stops, expecting an empty list instead of a failure.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/**
 * The lobby's banners: BannerRepository reads a page's banners through CasinoApi on the
 * app's network module, against the API stand-in, and maps each banner's action.
 */
@RunWith(RobolectricTestRunner::class)
class LobbyBannersTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun repository() = BannerRepository(
        KoinPlatform.getKoin().get<CasinoApi>(), KoinPlatform.getKoin().get<AppCoroutineScope>(StringValue("IO")))

    @Test
    fun theCasinoPageShowsItsBannerWithItsAction() = runBlocking {
        val banners = repository().getBanners(BannerRequest("casino", "en"))

        assertEquals(1, banners.size)
        val banner = banners.single()
        assertEquals("Welcome to the casino", banner.title)
        // The expected URL is built from ApiServer.baseUrl(), so the check holds at whatever
        // address the server was started on.
        assertEquals(ApiServer.baseUrl() + "images/banners/casino-welcome-app.png", banner.imageUrl)
        assertEquals(Banner.Action.Category("new"), banner.action)
        assertEquals("casino", banner.message)
    }

    @Test
    fun aPageTheServerCannotServeShowsNoBanners() = runBlocking {
        // The repository is built before ApiServer stops, so only getBanners meets the stopped
        // server.
        val repository = repository()
        ApiServer.stop()
        assertEquals(emptyList<Banner>(), repository.getBanners(BannerRequest("casino", "en")))
    }
}
