package unnamed

import com.appsflyer.AppsFlyerProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.api.ApiServer

/** Job 41 as the started App wires it: the analytics channel the screens report to reaches AppsFlyer. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsAppWiringTest {
    init {
        ApiServer.start()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun theAppsAnalyticsChannelReachesTheTrackers() {
        GlobalContext.get().get<EventChannel2>().setUserId("42")
        assertEquals("42", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
    }
}
