package com.pelvevan.app.screens.auth.responsiblegaming

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.api.ApiServer
import unnamed.AccountTestKit
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.DataSourceHolder
import unnamed.DependencyModule
import unnamed.DialogController
import unnamed.LimitsProvider
import unnamed.LoginLimitChecker
import unnamed.ModuleFactory4
import unnamed.PopoverManager
import unnamed.PopoverStateHolder
import unnamed.PreferencesType
import unnamed.RemoteFetchUseCase
import unnamed.ScreenTitleSetter
import unnamed.TermsMainFragmentArgs
import unnamed.TermsMainViewModelDefinition
import unnamed.TermsRepositoryFactory

/**
 * Job 12, the responsible-gaming notice at login, on its screen in the sign-in graph: a player who
 * confirms it has the play limits loaded, the login remembered as known, and with new terms
 * published the sign-in goes on to the terms screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ResponsibleGamingJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.authModule(), module {
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single { DialogController() }
            factory { ScreenTitleSetter(get()) }
            factory { LoginLimitChecker(get(named(PreferencesType.DEFAULT))) }
            factory { RemoteFetchUseCase(get()) }
            factory { LimitsProvider(get()) }
            factory { ModuleFactory4(0).invoke(this, it) as ResponsibleGamingViewModel }
            single { TermsRepositoryFactory().invoke(this, it) }
            single<PopoverStateHolder> { PopoverManager() }
            single { DataSourceHolder(get()) }
            factory { TermsMainViewModelDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun confirmingTheNoticeLoadsTheLimitsAndGoesOnToTheNewTerms() {
        AuthTestWiring.player("rokas")
        ApiServer.publishTerms()
        val host = AuthTestWiring.showInSignIn(R.id.responsibleGamingDialogFragment, bundleOf(
            "loginData" to LoginData("rokas", "secret123"), "isBiometrics" to true, "type" to ResponsibleGamingDialogType.DEFAULT))

        compose.onNodeWithText("Understand").performClick()
        waitFor("the new terms") { host.navController.currentDestination?.id == R.id.termsMainFragment }
        assertEquals(TermsMode.TermsModeEvent.Close, TermsMainFragmentArgs.fromBundle(host.current().requireArguments())?.mode)
        assertTrue(app<LoginLimitChecker>().store.contains("rokas"))
    }
}
