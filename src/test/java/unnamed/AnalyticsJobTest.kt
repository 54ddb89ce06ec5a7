package unnamed

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.appsflyer.AppsFlyerProperties
import android.os.Bundle
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows
import com.google.firebase.FirebaseOptions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import timber.log.Timber

/**
 * Job 41, analytics: what the app reports through [EventChannel2] reaches AppsFlyer and Firebase
 * through [AnalyticsEventForwarder], with the AppsFlyer tracker built by its own factory.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsJobTest {
    /** What the forwarder caught from a tracker. */
    private val failures = object : Timber.Tree() {
        val caught = mutableListOf<Throwable>()
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) { t?.let { caught += it } }
    }

    @Before
    fun start() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        if (FirebaseApp.getApps(app).isEmpty()) {
            // No Firebase sessions service here: its binding would outlive this test's sandbox.
            val metaData = Shadows.shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.let {
                it.metaData ?: Bundle().also { bundle -> it.metaData = bundle }
            }
            metaData.putBoolean("firebase_sessions_enabled", false)
            metaData.putBoolean("firebase_crashlytics_collection_enabled", false)
            FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("test").setApiKey("key").build())
        }
        Timber.plant(failures)
        startKoin {
            androidContext(app)
            modules(module {
                single<AppConfig> { LithuaniaAppConfig() }
                single<EventMapper> { EventNameMapper() }
                single<AppsFlyerTracker> { DependencyFactory3().invoke(this, it) as AppsFlyerTracker }
                single<FirebaseSink> { FirebaseAnalyticsTracker(get()) }
                single<EventChannel2> { AnalyticsEventForwarder(get(), get()) }
            })
        }
    }

    @After
    fun stop() {
        Timber.uproot(failures)
        stopKoin()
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
