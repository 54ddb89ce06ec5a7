package unnamed

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.screens.lobby.limitreaffirmation.LimitReaffirmationViewModel
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import java.math.BigDecimal
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.lifecycle.ViewModelProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.setuserlimits.limitshistory.UserLimitsHistoryFragment
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor

/**
 * Jobs 12 and 27, limits: the history screen lists the limits the player sets, newest first (its
 * view model as HistoryViewModelDefinition builds it), and a raised limit waiting out its cooling-off
 * is put to the player for reaffirmation (LimitReaffirmationViewModelDefinition); both over the
 * account repository and the API stand-in. The play limits screen lowers a deposit limit at once and
 * raises it only after the cooling-off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LimitsJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            factory { HistoryRepository(get()) }
            viewModel { HistoryViewModelDefinition(0)(this, it) }
            factory { LimitsRepository(get()) }
            factory { DelegateHolder(get()) }
            single { PopoverManager() }
            single<PopoverStateHolder> { get<PopoverManager>() }
            factory { LimitReaffirmationViewModelDefinition(0)(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLimitsThePlayerSetsAreListedNewestFirst() {
        CashierTestWiring.registerPlayer("careful")
        runBlocking {
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("100"))
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("40"))
        }
        val host = CashierTestWiring.showInMainMenu(R.id.limitsHistoryFragment)
        val history = ViewModelProvider(host.current() as UserLimitsHistoryFragment)[HistoryViewModel::class.java]
        waitFor("the history") { history.historyState.value?.any { it is HistoryListItem.Entry } == true || history.screenErrors.value != null }
        assertEquals(null, history.screenErrors.value)

        val entries = history.historyState.value!!.filterIsInstance<HistoryListItem.Entry>().map { it.history }
        assertEquals(listOf(BigDecimal("40.0"), BigDecimal("100.0")), entries.map { it.amount })
        assertEquals(listOf(LimitHistoryType.DEPOSIT, LimitHistoryType.DEPOSIT), entries.map { it.type })
        assertEquals(listOf(LimitHistoryPeriod.Day, LimitHistoryPeriod.Day), entries.map { it.period })
    }

    @Test
    fun aRaisedLimitIsPutToThePlayerAndTheDialogClosesOnceReaffirmed() {
        CashierTestWiring.registerPlayer("raiser")
        val requests = runBlocking {
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("40"))
            app<PersonalApi>().updateSetting("set_deposit_limit", SetUserLimitRequest("100"))
            (app<AccountRepository>() as AccountRepositoryImpl).getActiveLimitRequests()
        }
        val raised = requests.single()
        assertEquals(ActiveLimitData.LimitType.DEPOSIT_LIMIT, raised.type)
        assertEquals(0, BigDecimal("100").compareTo(raised.amount))

        val dialog = KoinPlatform.getKoin().get<LimitReaffirmationViewModel> { parametersOf(requests.toTypedArray()) }
        assertEquals(listOf(raised), dialog.activeLimits.value)
        dialog.removeLimit(raised)
        waitFor("the list") { dialog.activeLimits.value!!.isEmpty() }
        dialog.submit()
        waitFor("the dialog to close") { dialog.navigationEvents.value == LimitReaffirmationViewModel.Navigation.Close }
    }

    @Test
    fun thePlayLimitsScreenLowersALimitAtOnceAndRaisesItAfterTheCoolingOff() {
        CashierTestWiring.registerPlayer("limiter")
        // Nothing in the app says yet which limits the operator offers (Payload has no implementation).
        val features = object : Payload {
            override suspend fun getEnabledFeatures() = listOf("player_settings_deposit_limit")
        }
        val screen = PlayLimitsViewModel(false, app(), ExclusionFilter(app()), PlayLimitsInfoSource(app()), NonNullDelegate(app()),
            ValueHolder6(features), RegulationProvider(), RepositoryHolder(app()), PlayLimitsState(), CoroutineSettingsImpl(),
            LimitsRepository(app()), app(), app())
        fun day() = screen.limitsState.value.sections.flatten().singleOrNull { it.period == ResponsibleGamingLimit.Period.DAY }
        waitFor("the limits") { day() != null || screen.errorEvents.value != null }
        assertEquals(null, screen.errorEvents.value)
        assertEquals(ResponsibleGamingLimit.Type.DEPOSIT_LIMIT, day()!!.type)

        for ((amount, message) in listOf("100" to "deposit_limit_set_accepted", "40" to "deposit_limit_set_accepted")) {
            screen.successEvents.value = null
            runBlocking { screen.submitLimits(listOf(day()!!.copy(valueAmount = BigDecimal(amount))), true) }
            waitFor("the saved limit") { day()?.valueAmount?.compareTo(BigDecimal(amount)) == 0 }
            assertEquals(message, screen.successEvents.value)
        }
        runBlocking { screen.submitLimits(listOf(day()!!.copy(valueAmount = BigDecimal("500"))), true) }
        waitFor("the pending limit") { day()?.futureLimitAmount != null }
        assertEquals(0, BigDecimal("40").compareTo(day()!!.valueAmount))
        assertEquals(0, BigDecimal("500").compareTo(day()!!.futureLimitAmount))
        // a session limit is sent as the interrupt interval and read back as the day's session limit
        val session = runBlocking { app<AccountRepository>().run { saveLimits(listOf(day()!!.copy(type = ResponsibleGamingLimit.Type.SESSION_LIMIT, valueAmount = BigDecimal(30)))); getPlayTimeLimits().first() } }
        assertEquals(0, BigDecimal(30).compareTo(session.valueAmount))
    }
}
