package unnamed

import com.appsflyer.AppsFlyerProperties
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * Analytics: what the app reports through [EventChannel2] reaches AppsFlyer and Firebase
 * through [AnalyticsEventForwarder], run under App from the manifest with the trackers from its own graph.
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {
    /** What the forwarder caught from a tracker. */
    private val failures = object : Timber.Tree() {
        val caught = mutableListOf<Throwable>()
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { caught += it } }
    }

    init {
        CashierTestWiring.startApp()
    }

    @Before
    fun start() = Timber.plant(failures)

    @After
    fun stop() {
        Timber.uproot(failures)
        CashierTestWiring.stop()
    }

    @Test
    fun playerAndDepositReachBothTrackers() {
        val channel = GlobalContext.get().get<EventChannel2>()
        channel.setUserId("42")
        assertEquals("42", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        val deposit = AnalyticsEvent.PaymentDepositConfirmed(10.0, "card", "d1")
        channel.logEvent(deposit)
        channel.logEvent(AnalyticsEvent.Location(54.7, 25.3))
        // AppsFlyer's SDK reaches for its optional licence-verification add-on (com.appsflyer.lvl),
        // which the build does not hold; nothing else may fail.
        assertEquals(emptyList<Throwable>(), failures.caught.filterNot { "com/appsflyer/lvl" in it.message.orEmpty() })
        assertEquals("EUR", AppSettings.currencyCode())
    }

    @Test
    fun aFailingTrackerDoesNotStopTheOther() {
        val firebaseIds = mutableListOf<Long?>()
        val appsFlyer = GlobalContext.get().get<AppsFlyerTracker>()
        val forwarder = AnalyticsEventForwarder(appsFlyer, object : DepositCallbacks {
            override fun onAmountChanged(amount: Long?) { firebaseIds += amount }
            override fun onPaymentResult(result: AnalyticsEvent) {}
        })
        forwarder.setUserId("7")
        // An id that is no number fails in the AppsFlyer tracker; the forwarder goes on.
        forwarder.setUserId("guest")
        assertEquals("7", AppsFlyerProperties.getInstance().getString(AppsFlyerProperties.APP_USER_ID))
        assertEquals(1, failures.caught.size)
        // A signed-out player (null) fails in AppsFlyer's tracker and still reaches Firebase.
        forwarder.logLong(null)
        assertEquals(listOf<Long?>(null), firebaseIds)
    }
}
