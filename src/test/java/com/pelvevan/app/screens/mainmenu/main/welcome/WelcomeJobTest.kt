package com.pelvevan.app.screens.mainmenu.main.welcome

import android.content.Context
import android.text.Spanned
import android.text.style.ClickableSpan
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsFragment
import com.pelvevan.app.screens.mainmenu.main.responsiblegaming.playLimits.PlayLimitsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AccountTestKit
import unnamed.BooleanPairState
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CoroutineSettings
import unnamed.CoroutineSettingsImpl
import unnamed.DependencyModule
import unnamed.EventSink2
import unnamed.ExclusionFilter
import unnamed.FlowMapper
import unnamed.LimitsRepository
import unnamed.NonNullDelegate
import unnamed.Payload
import unnamed.PlayLimitsInfoSource
import unnamed.PlayLimitsState
import unnamed.PopoverManager
import unnamed.PopoverStateHolder
import unnamed.RegulationProvider
import unnamed.RepositoryHolder
import unnamed.ToggleListener
import unnamed.UiConfig
import unnamed.ValueHolder6
import unnamed.ViewModelFactoryPlayLimits
import unnamed.WelcomeViewModelDefinition

/**
 * Welcome (job 16): the sheet's entry screen of a new player (the main menu's graph started at
 * destinationEntryDetails with is_new) greets the player by name, and its learn-more link opens
 * the play limits; against the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WelcomeJobTest {

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            single<Context> { context }
            single { FlowMapper(get()) }
            single { EventSink2(emptyList()) }
            single<UiConfig> { object : UiConfig {} }
            single<ToggleListener> { BooleanPairState() }
            factory { WelcomeViewModelDefinition(0)(this, it) }
            // The play limits screen the link opens, as PlayLimitsFragmentTest wires it.
            single { ValueHolder6(object : Payload { override suspend fun getEnabledFeatures() = listOf("player_settings_deposit_limit") }) }
            factory { LimitsRepository(get()) }
            factory { ExclusionFilter(get()) }
            factory { PlayLimitsInfoSource(get()) }
            factory { NonNullDelegate(get()) }
            factory { RegulationProvider() }
            factory { RepositoryHolder(get()) }
            factory { PlayLimitsState() }
            factory<CoroutineSettings> { CoroutineSettingsImpl() }
            single<PopoverStateHolder> { PopoverManager() }
            factory { ViewModelFactoryPlayLimits(0)(this, it) as PlayLimitsViewModel }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aNewPlayerIsGreetedAndTheLinkOpensThePlayLimits() {
        CashierTestWiring.registerPlayer("newcomer")
        val host = CashierTestWiring.showInMainMenu(R.id.destinationEntryDetails, bundleOf("is_new" to true))
        val screen = host.current() as WelcomeFragment
        CashierTestWiring.waitFor("the greeting") { screen.binding.descriptionText.text.toString() != "Welcome, " && screen.binding.descriptionText.text.isNotEmpty() }
        assertEquals(false, screen.viewModel.isReturningUser)

        val subtitle = screen.binding.subtitleText.text as Spanned
        subtitle.getSpans(0, subtitle.length, ClickableSpan::class.java).single().onClick(screen.binding.subtitleText)
        CashierTestWiring.waitFor("the play limits") { host.current() is PlayLimitsFragment }
    }
}
