package com.pelvevan.app.screens.terms.updategamblingterms

import android.app.Application
import android.content.Context
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.module.Module
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import unnamed.AccountTestKit
import unnamed.AppSettings
import unnamed.AppStringProvider
import unnamed.AuthTestWiring
import unnamed.BiometricCredentialStore
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.current
import unnamed.CashierTestWiring.waitFor
import unnamed.ContentHolder
import unnamed.ContextHolder2
import unnamed.ContextState
import unnamed.DataSink
import unnamed.DataSource
import unnamed.DeferredLauncher
import unnamed.DependencyModule
import unnamed.LimitsRepository
import unnamed.LogoutUseCase
import unnamed.RemoteFetchUseCase
import unnamed.RemoteStringStore
import unnamed.StringResourceLookup
import unnamed.TermsData
import unnamed.TranslationsService
import unnamed.UpdateGamblingTermsDefinition

/**
 * Job 3, the updated gambling contract: the screen (UpdateGamblingTermsFragment in the sign-in
 * graph) shows the contract's terms, the player picks a period and signs it with the operator, and
 * a player without a PIN is offered to create one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateGamblingTermsJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The create-PIN screen the signed contract goes on to (its wiring as LoginSelectionJobTest gives it).
        CashierTestWiring.start(Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), AuthTestWiring.pinModule(context), AuthTestWiring.authModule(), module {
            single { get<Retrofit>().create(TranslationsService::class.java) }
            single<StringResourceLookup> {
                val texts = runBlocking { get<TranslationsService>().getTranslations("en") }
                AppStringProvider(object : RemoteStringStore { override fun stringMap() = texts },
                    ContextHolder2(object : ContextState {
                        override val isRemoteSignerReady = true
                        override val isBiometricReady = true
                    }))
            }
            single { ContentHolder(BiometricCredentialStore(context, get(), get())) }
            single { AppSettings(context) }
            single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
            single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
            factory { DeferredLauncher(get(), get()) }
            factory { LimitsRepository(get()) }
            factory { RemoteFetchUseCase(get()) }
            factory { LogoutUseCase(get(), get(), get(), get()) }
            factory { UpdateGamblingTermsDefinition(0).invoke(this, it) }
        })
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun signingTheNewContractOffersAPin() {
        AuthTestWiring.player("rimante")
        val host = AuthTestWiring.showInSignIn(R.id.updateGamblingTermsFragment)
        val screen = host.current() as UpdateGamblingTermsFragment
        val viewModel = screen.viewModel
        waitFor("the contract's terms") { viewModel.state.value.html.isNotEmpty() }

        // The period field offers the three periods; the ten-year one is picked.
        compose.onNodeWithText(screen.getString(R.string.contract_period_2)).performClick()
        compose.onNodeWithText(screen.getString(R.string.contract_period_10)).performClick()
        assertEquals(TermsData.Year10, viewModel.state.value.selected)
        compose.onAllNodesWithText(screen.getString(R.string.period_update_contract_button)).onLast().performClick()
        waitFor("the next step") { viewModel.effects.value != null || viewModel.screenErrors.value != null }
        assertEquals(null, viewModel.screenErrors.value)
        assertEquals(GamblingTermsViewModel.Effect.CreatePin, viewModel.effects.value)
    }
}
