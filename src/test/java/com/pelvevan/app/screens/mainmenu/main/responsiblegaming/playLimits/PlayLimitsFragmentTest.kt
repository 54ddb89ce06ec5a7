package com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.AccountTestKit.current
import unnamed.AccountTestKit.currentId
import unnamed.CashierTestWiring
import unnamed.CoroutineSettings
import unnamed.CoroutineSettingsImpl
import unnamed.DependencyModule
import unnamed.ExclusionFilter
import unnamed.HistoryRepository
import unnamed.HistoryViewModelDefinition
import unnamed.LimitsRepository
import unnamed.NonNullDelegate
import unnamed.Payload
import unnamed.PlayLimitsInfoSource
import unnamed.PlayLimitsState
import unnamed.PopoverManager
import unnamed.PopoverStateHolder
import unnamed.RegulationProvider
import unnamed.RepositoryHolder
import unnamed.ValueHolder6
import unnamed.ViewModelFactoryPlayLimits

/**
 * Job 27, the play limits screen as the main menu shows it (its view model through
 * ViewModelFactoryPlayLimits): the player's limits are listed, the history link opens the limits'
 * history, and a menu closed over changed limits starts the app over from the splash.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayLimitsFragmentTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            // Nothing in the app says yet which limits the operator offers (Payload has no implementation).
            single { ValueHolder6(object : Payload { override suspend fun getEnabledFeatures() = listOf("player_settings_deposit_limit") }) }
            factory { ExclusionFilter(get()) }
            factory { PlayLimitsInfoSource(get()) }
            factory { NonNullDelegate(get()) }
            factory { RegulationProvider() }
            factory { RepositoryHolder(get()) }
            factory { PlayLimitsState() }
            factory<CoroutineSettings> { CoroutineSettingsImpl() }
            factory { LimitsRepository(get()) }
            single<PopoverStateHolder> { PopoverManager() }
            factory { ViewModelFactoryPlayLimits(0)(this, it) as PlayLimitsViewModel }
            factory { HistoryRepository(get()) }
            factory { HistoryViewModelDefinition(0)(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theLimitsShowTheHistoryOpensAndAMenuClosedOverAChangeStartsOver() {
        CashierTestWiring.registerPlayer("playlimits")
        val host = AccountTestKit.showInMainMenu(R.id.playLimitsFragment)
        AccountTestKit.idleUntil { runCatching { compose.onNodeWithText("Limits history").assertExists() }.isSuccess }

        val screen = host.current as PlayLimitsFragment
        screen.viewModel.isPlayLimitsChanged = true
        screen.viewModel.onMenuClose()
        AccountTestKit.idle()
        assertEquals(SplashActivity::class.java.name, shadowOf(screen.requireActivity()).nextStartedActivity.component?.className)

        compose.onNodeWithText("Limits history").performClick()
        AccountTestKit.idleUntil { host.navController.currentId == R.id.limitsHistoryFragment }
    }
}
