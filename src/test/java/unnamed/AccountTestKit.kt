package unnamed

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.pelvevan.app.R
import com.pelvevan.data.network.typeadapters.ZonedDateTimeTypeAdapter
import java.math.BigDecimal
import java.time.ZonedDateTime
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
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.api.ApiServer

/**
 * What the account area's tests share: the API stand-in, the app's network stack as its network
 * module registers it, a registered player with a session, and screens shown inside the main
 * menu's navigation graph.
 */
object AccountTestKit {

    /** The network module's definitions, built by the app's own factories. */
    fun networkModule(): Module = module {
        single { ApiEnvironment.fromSettings() }
        single<Gson> { GsonBuilder().registerTypeAdapter(ZonedDateTime::class.java, ZonedDateTimeTypeAdapter).create() }
        single<TitledItem> { object : TitledItem { override val title = "app"; override val subtitle = "en" } }
        single { SessionHandlerFactory().invoke(this, it) }
        single<HttpLoggingInterceptor> { LoggingInterceptorFactory().invoke(this, it) }
        single { CookieInterceptorFactory().invoke(this, it) }
        single { ApiResponseFactory().invoke(this, it) }
        single<OkHttpClient> { OkHttpClientFactory().invoke(this, it) }
        single<Retrofit> { ApiClientFactory().invoke(this, it) }
        single { PersonalApiFactory().invoke(this, it) }
        single { get<Retrofit>().create(RegistrationApi::class.java) }
        single { get<Retrofit>().create(DepositApi::class.java) }
        single { get<Retrofit>().create(ContactUsApi::class.java) }
    }

    fun start(vararg modules: Module) {
        // The brand App.onCreate starts as.
        Brand.current = Brand.Betsafe
        ApiServer.start()
        startKoin { modules(listOf(networkModule()) + modules) }
    }

    fun stop() {
        stopKoin()
        ApiServer.stop()
    }

    inline fun <reified T : Any> app(): T = KoinPlatform.getKoin().get()

    /** Registers a player through the app's registration API; the cookie interceptor keeps the session. */
    fun register(login: String) = runBlocking {
        val api = app<RegistrationApi>()
        var step = api.startRegistration(RegistrationStartRequest(null, null))
        fun answer(vararg values: Pair<String, String>) = step.copy(stepData = step.stepData!!.copy(
            items = step.stepData!!.items!!.map { item -> values.toMap()[item.name]?.let { item.copy(value = it) } ?: item }))
        step = api.submitRegistration(answer("Email" to "$login@example.com", "Login" to login,
            "Password" to "secret123", "Phone" to "+37060000042"))
        step = api.submitRegistration(answer("FirstName" to "Ona", "LastName" to "Tester", "DateOfBirth" to "1990-05-01",
            "Address" to "Main 1", "City" to "Vilnius", "PostalCode" to "01100", "Province" to "1", "Terms" to "true"))
        step = api.submitRegistration(answer("VerificationCode" to ApiServer.lastCode("$login@example.com")))
        assertEquals(true, step.isAuthenticated)
    }

    /** Pays [amount] into the casino wallet through the cashier; only the test's own call pays it. */
    fun deposit(amount: String) = runBlocking {
        val method = app<DepositApi>().paymentMethods().first()
        val started = app<DepositApi>().startDeposit(StartDepositProcessRequest(BigDecimal(amount), method.id(),
            null, null, null, null, "en", emptyList(), "", "", ""))
        ApiServer.markDepositPaid(started.requestId())
    }

    /**
     * Shows the main menu's navigation graph in an activity, starting at [destination] with
     * [args], as the main menu sheet does for a start destination.
     */
    fun showInMainMenu(destination: Int, args: Bundle? = null, graphId: Int = R.navigation.navigation_main_menu): NavHostFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(graphId)
        graph.setStartDestination(destination)
        host.navController.setGraph(graph, args)
        idle()
        return host
    }

    val NavHostFragment.current: Fragment get() = childFragmentManager.primaryNavigationFragment ?: childFragmentManager.fragments.last()

    /** Runs the main looper until [done] holds (network answers arrive on other threads). */
    fun idleUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (true) {
            idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "Timed out waiting" }
            Thread.sleep(20)
        }
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    val NavController.currentId: Int? get() = currentDestination?.id
}
