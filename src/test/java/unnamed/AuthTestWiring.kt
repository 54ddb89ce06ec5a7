package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import android.widget.FrameLayout
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.auth.AuthCheckLocationView
import com.pelvevan.app.screens.auth.login.LoginFragment
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.Module
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * What the sign-in tests share: the app's network stack against the API stand-in, the sign-in
 * data source and the login use case as the app builds them, and players made through the app's
 * own APIs. The local stores whose app definitions are not written yet are kept in memory here.
 */
object AuthTestWiring {

    /** Records what the login reports to the analytics trackers. */
    class RecordingTracker : DepositCallbacks {
        val events = mutableListOf<AnalyticsEvent>()
        var playerId: Long? = null
        override fun onAmountChanged(amount: Long?) {
            playerId = amount
        }

        override fun onPaymentResult(result: AnalyticsEvent) {
            events += result
        }
    }

    fun authModule(tracker: RecordingTracker = RecordingTracker()): Module = module {
        single<SharedPreferences> {
            ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("secured_v1", Context.MODE_PRIVATE)
        }
        single { get<Retrofit>().create(AuthApi::class.java) }
        single { get<Retrofit>().create(PersonalApi::class.java) }
        single<AppComponent> { AppDispatchers() }
        single { SharedPrefsTokenStore(get(), get()) }
        single<BaseScreenViewModel> { object : BaseScreenViewModel(Dispatchers.IO) {
            var value: AuthKeyWithToken? = null
            override suspend fun load() = value
            override suspend fun save(value: AuthKeyWithToken) { this.value = value }
            override suspend fun clear() { value = null }
        } }
        single<LongRepository> { object : LongRepository(Dispatchers.IO) {
            var value: Long? = null
            override suspend fun load() = value
            override suspend fun save(value: Long) { this.value = value }
            override suspend fun clear() { value = null }
        } }
        single<LongValueHolder> { object : LongValueHolder(Dispatchers.IO) {
            var value: Long? = null
            override suspend fun load() = value
            override suspend fun save(value: Long) { this.value = value }
            override suspend fun clear() { value = null }
        } }
        single<LongSource> { object : LongSource(Dispatchers.IO) {
            var value: Long? = null
            override suspend fun load() = value
            override suspend fun save(value: Long) { this.value = value }
            override suspend fun clear() { value = null }
        } }
        single<SyncService> { object : SyncService(Dispatchers.IO) {
            var value: String? = null
            override suspend fun load() = value
            override suspend fun save(value: String) { this.value = value }
            override suspend fun clear() { value = null }
        } }
        single<AffiliateApi<AppsFlyerSubscription>> { AppsFlyerSubscriptionStorage(get(), get()) }
        single<CoroutineSettings> { object : CoroutineSettings {
            override val stateFlow = object : DataFlow<TimerState> {
                override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<in TimerState>) = Unit
            }
            override fun setEnabled(enabled: Boolean) = Unit
            override suspend fun fetchData(eventId: Int?, eventIdType: Int?, isRefresh: Boolean) = Unit
        } }
        single<DeviceFingerprintProvider> { DeviceInfoProvider(ApplicationProvider.getApplicationContext()) }
        single { FeatureFlags() }
        single<AuthDataSource> {
            LoginViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                sendFingerprint = false, requireAuthToken = true)
        }
        single { SessionRepository(get(), get()) }
        single { LoadingIndicator() }
        single { EventSink2(listOf(tracker)) }
        single<StatusReporter> { object : StatusReporter { override fun onResult(reason: ExclusionReason) = Unit } }
        factory { LoginInteractor(get(), get(), get(), get(), get()) }
    }

    /** The activity that hosts the sign-in screens, a [BaseScreen] as the lobby is, with the app's error mappers and router. */
    class HostActivity : BaseScreen<ViewModel, HostActivity.Frame>({ Frame(FrameLayout(it.context)) }) {
        class Frame(private val root: FrameLayout) : RootViewProvider { override fun getRoot() = root }
        override val viewModel = object : ViewModel() {}
        override fun getStatusBarColorRes() = 0
        override val errorMapper: ErrorMapper = AppErrorMessageMapper()
        override val globalErrorMapper: GlobalErrorMapper = ErrorMessageResolver()
        override val router: Router = NavigationRouter()
    }

    /** Shows [destination] of the sign-in graph with [args], in a host activity; returns the nav host. */
    fun showInSignIn(destination: Int, args: Bundle? = null): NavHostFragment {
        val activity = CashierTestWiring.open(HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.auth_navigation).apply { setStartDestination(destination) }
        host.navController.setGraph(graph, args)
        CashierTestWiring.idle()
        return host
    }

    /**
     * The login screen of the sign-in graph, unlocked as a valid location unlocks it after the
     * screen's own check (no location permission here), with [login] typed in its login field;
     * returns the nav host, whose screen is the login.
     */
    fun showLogin(login: String = ""): NavHostFragment {
        val host = showInSignIn(R.id.loginFragment)
        val screen = host.childFragmentManager.primaryNavigationFragment as LoginFragment
        CashierTestWiring.waitFor("the location check") { screen.viewModel.locationState.value == AuthCheckLocationView.State.INVALID }
        screen.viewModel.handleLocationResult(LocationCheckResult.Valid)
        screen.binding.emailInput.editText.setText(login)
        CashierTestWiring.idle()
        return host
    }

    /** Taps [link] in [view]'s text as LinkMovementMethod does: the first link where it is. */
    fun tapLink(view: TextView, link: String) {
        val text = view.text as Spanned
        val at = text.indexOf(link)
        check(at >= 0 && view.isEnabled) { "no link $link in ${view.text}" }
        text.getSpans(at, at + 1, ClickableSpan::class.java).first().onClick(view)
        CashierTestWiring.idle()
    }

    /** A player with login [login] and password secret123, registered through the app's API. */
    fun player(login: String) = CashierTestWiring.registerPlayer(login)
}
