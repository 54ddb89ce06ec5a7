package unnamed

import android.content.Context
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
import java.time.ZonedDateTime
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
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
        single<TitledItem> { object : TitledItem { override val title = "app"; override val contentLanguage = "en" } }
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

    /** AccountRepositoryImpl as AccountRepositoryImplDefinition builds it, with the stores and services it reads. */
    fun repositoryModule(context: Context): Module = module {
        single(named(PreferencesType.DEFAULT)) { context.getSharedPreferences("default_v1", Context.MODE_PRIVATE) }
        single(named(PreferencesType.SECURED)) { context.getSharedPreferences("secured_v1", Context.MODE_PRIVATE) }
        single<AppComponent> { AppDispatchers() }
        single { get<Retrofit>().create(PersonalApi::class.java) }
        single { DepositRepository(get(), get(), get(named(PreferencesType.DEFAULT))) }
        single<ConfigProvider> { object : ConfigProvider { override val config: AppConfig = LithuaniaAppConfig() } }
        single<AppsFlyerTracker> { object : AppsFlyerTracker {
            override fun setUserId(userId: Long?) = Unit
            override fun logEvent(event: AnalyticsEvent) = Unit
            override fun updateUninstallToken(token: String) = Unit
        } }
        single { AppLogger() }
        single { AccountRepositoryImplDefinition().invoke(this, it) } bind AccountRepository::class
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
    fun register(login: String) = CashierTestWiring.registerPlayer(login)

    /** Pays [amount] into the casino wallet through the cashier; only the test's own call pays it. */
    fun deposit(amount: String) = CashierTestWiring.payDeposit(amount)

    /**
     * Shows the main menu's navigation graph in an activity, starting at [destination] with
     * [args], as the main menu sheet does for a start destination.
     */
    fun showInMainMenu(destination: Int, args: Bundle? = null, graphId: Int = R.navigation.navigation_main_menu): NavHostFragment {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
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
