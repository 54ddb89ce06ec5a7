package unnamed

import android.app.Activity
import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.fragment.NavHostFragment
import coil.Coil
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.MainMenuMainFragment
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter
import java.math.BigDecimal
import java.net.URL
import java.time.ZonedDateTime
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.junit.Assert.assertEquals
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import retrofit2.Retrofit
import stubs.api.ApiServer

/**
 * What the cashier and lobby tests share: the app's network stack against the API stand-in (the
 * factories the network module registers), a signed-in player, and a screen shown in the main
 * menu's navigation graph.
 */
object CashierTestWiring {

    /** The network module's definitions, built by the app's own factories, and the APIs of these jobs. */
    fun networkModule(): Module = module {
        single { ApiEnvironment.fromSettings() }
        single<Gson> { GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter).create() }
        single<TitledItem> { object : TitledItem { override val title = "app"; override val contentLanguage = "en" } }
        single { SessionHandlerFactory().invoke(this, it) }
        single<HttpLoggingInterceptor> { LoggingInterceptorFactory().invoke(this, it) }
        single { CookieInterceptorFactory().invoke(this, it) }
        single { ApiResponseFactory().invoke(this, it) }
        single<OkHttpClient> { OkHttpClientFactory().invoke(this, it) }
        single<Retrofit> { ApiClientFactory().invoke(this, it) }
        single { get<Retrofit>().create(RegistrationApi::class.java) }
        single { get<Retrofit>().create(DepositApi::class.java) }
        single { get<Retrofit>().create(BonusApi::class.java) }
        single<UiConfig> { object : UiConfig {} }
        single { EventSink2(emptyList()) }
    }

    /** Starts the stand-in and Koin with the network module and [modules], as the brand App starts as. */
    fun start(vararg modules: Module) {
        Brand.current = Brand.Betsafe
        ApiServer.start()
        startKoin { modules(listOf(networkModule()) + modules) }
    }

    /** Starts the stand-in for the app itself: App, from the manifest, starts the app's own graph. */
    fun startApp() {
        Brand.current = Brand.Betsafe
        ApiServer.start()
    }

    /** The activities [open] and the launcher's start (StartApp) opened for this test, which [stop] closes. */
    internal val opened = mutableListOf<ActivityController<*>>()

    /**
     * Opens [type], set up, as the host of the screens a test shows; [stop] closes it, so what its
     * screens still have running (a reply on its way, a popup to show) ends with it instead of
     * reaching the next test's main thread with this test's activity.
     */
    fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().also { opened += it }.get()

    /** Destroys the opened activities that finished, as the system does once they left. */
    fun closeFinished() = opened.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach { it.close() }

    fun stop() {
        // Only this test's: a test that stopped Koin itself left its activities with its own application.
        opened.filter { it.get().application === RuntimeEnvironment.getApplication() && !it.get().isDestroyed }.forEach { it.close() }
        opened.clear()
        stopKoin()
        ApiServer.stop()
    }

    inline fun <reified T : Any> app(): T = KoinPlatform.getKoin().get()

    /** Registers and signs in a player born on [born] through the app's registration API (its interceptor keeps the session cookie). */
    fun registerPlayer(login: String, born: String = "1990-05-01") = runBlocking {
        val api = app<RegistrationApi>()
        var step = api.startRegistration(RegistrationStartRequest(null, null))
        fun answer(vararg values: Pair<String, String>) = step.copy(stepData = step.stepData!!.copy(
            items = step.stepData!!.items!!.map { item -> values.toMap()[item.name]?.let { item.copy(value = it) } ?: item }))
        step = api.submitRegistration(answer("Email" to "$login@example.com", "Login" to login,
            "Password" to "secret123", "Phone" to "+37060000042"))
        step = api.submitRegistration(answer("FirstName" to "Ona", "LastName" to "Tester", "DateOfBirth" to born,
            "Address" to "Main 1", "City" to "Vilnius", "PostalCode" to "01100", "Province" to "1", "Terms" to "true"))
        step = api.submitRegistration(answer("VerificationCode" to ApiServer.lastCode("$login@example.com")))
        assertEquals(true, step.isAuthenticated)
    }

    /** Pays [amount] into the wallet: the deposit is made through the cashier API and only this call pays it. */
    fun payDeposit(amount: String) = runBlocking {
        val method = app<DepositApi>().paymentMethods().first()
        val started = app<DepositApi>().startDeposit(StartDepositProcessRequest(BigDecimal(amount), method.id(),
            null, null, null, null, "en", emptyList(), "", "", ""))
        ApiServer.markDepositPaid(started.requestId())
    }

    /**
     * Shows [destination] of the main menu's navigation graph in an activity, with [arguments] as
     * the main menu passes them; returns the host.
     */
    fun showInMainMenu(destination: Int, arguments: Bundle = Bundle()): NavHostFragment {
        val activity = open(FragmentActivity::class.java)
        // The host sits in its own frame, as in the main menu sheet, so a screen's snackbar finds the content view.
        val frame = android.widget.FrameLayout(activity).apply { id = android.view.View.generateViewId() }
        activity.setContentView(frame)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(frame.id, host).commitNow()
        host.navController.setGraph(
            host.navController.navInflater.inflate(R.navigation.navigation_main_menu).apply { setStartDestination(destination) },
            arguments,
        )
        idle()
        return host
    }

    fun NavHostFragment.current(): Fragment = childFragmentManager.primaryNavigationFragment!!

    /** Signs [login]'s registered player in as the login screen does (LoginInteractor) and shows the signed-in main menu. */
    fun signedInMenu(login: String): NavHostFragment {
        runBlocking { app<LoginInteractor>().login(LoginData(login, "secret123", null), false) }
        return showInMainMenu(R.id.mainMenuMainFragment)
    }

    /** Presses the signed-in menu's control tagged [tag] once it shows, and waits for the page it opens. */
    fun NavHostFragment.openFromMenu(compose: ComposeTestRule, tag: String): Fragment {
        waitFor(tag) { runCatching { compose.onNodeWithTag(tag).assertExists() }.isSuccess }
        compose.onNodeWithTag(tag).performScrollTo().performClick()
        waitFor("the page of $tag") { current() !is MainMenuMainFragment }
        return current()
    }

    /**
     * Waits until the app's image loader holds the stand-in's picture at [path] (only a load that
     * succeeds is kept in its memory cache, under its address) and checks it drew the stand-in's colour.
     */
    fun assertPictureShown(compose: ComposeTestRule, path: String) {
        val url = ApiServer.baseUrl() + path
        val cache = Coil.imageLoader(RuntimeEnvironment.getApplication()).memoryCache!!
        fun shown() = cache.keys.firstOrNull { it.key == url }?.let { cache[it]!!.bitmap }
        waitFor("the picture $path") { compose.waitForIdle(); shown() != null }
        assertEquals(ImageIO.read(URL(url)).getRGB(0, 0), shown()!!.getPixel(10, 10))
    }

    /** Lets the main thread run what is posted to it. */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Runs the main thread until [done] holds (the stand-in answers on other threads), at most 10 s;
     * its clock moves on with real time, so delays posted to it come due.
     */
    fun waitFor(what: String = "the screen", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }
}
