package com.pelvevan.app.screens.pin

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import com.pelvevan.app.R
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.parameter.parametersOf
import org.koin.core.module.Module
import org.koin.dsl.module
import org.koin.mp.KoinPlatform
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring.current
import unnamed.AccountTestKit
import unnamed.CashierTestWiring
import unnamed.DependencyModule
import unnamed.Analytics
import unnamed.BiometricAuth
import unnamed.CashierTestWiring.idle
import unnamed.CashierTestWiring.waitFor
import unnamed.ConfigStoreFactory
import unnamed.ContentHolderFactory
import unnamed.DataSink
import unnamed.DataSource
import unnamed.DataSourceWrapper
import unnamed.DeferredLauncherFactory
import unnamed.DelegatingHolder
import unnamed.DialogControllerFactory
import unnamed.LockScreenController
import unnamed.Navigator
import unnamed.PinCooldownTimerFactory
import unnamed.PinPolicy
import unnamed.PinService
import unnamed.PinViewModelDefinition
import unnamed.StatusSource
import unnamed.StorageModuleDeclaration
import unnamed.PopoverManager
import unnamed.PopoverStateHolder
import unnamed.PinCloseControllerDefinition
import unnamed.Stateful
import unnamed.Toggleable

/**
 * Job 9, the PIN change: the offer UpdatePinFragment (the sign-in graph's destination for the
 * login's UpdatePin) goes on to the PIN screen, where a new PIN typed twice replaces the old one;
 * a repeat that differs keeps nothing.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdatePinJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val lock = LockScreenController()

    @Before
    fun start() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        CashierTestWiring.start(Module().also(StorageModuleDeclaration()), Module().also(DependencyModule()), AccountTestKit.repositoryModule(context), module {
            single<Context> { context }
            single<SharedPreferences> { context.getSharedPreferences("secured_v1", Context.MODE_PRIVATE) }
            single { PinCooldownTimerFactory(0).invoke(this, it) }
            single { DialogControllerFactory(0).invoke(this, it) }
            single { ConfigStoreFactory(0).invoke(this, it) }
            single { ContentHolderFactory().invoke(this, it) }
            single { DataSourceWrapper(get()) }
            single { BiometricAuth(get()) }
            single<Stateful<*>> { DelegatingHolder() }
            single { lock }
            single { StatusSource(object : Toggleable { override val isEnabled = true }) }
            single<DataSource> { object : DataSource { override suspend fun execute(): Any? = null } }
            single<DataSink> { object : DataSink { override fun transit(result: Any?) = Unit } }
            factory { DeferredLauncherFactory(0, 0).invoke(this, it) }
            single<Analytics> { object : Analytics {} }
            single { Navigator() }
            single { PinService() }
            single { PinPolicy() }
            factory { PinViewModelDefinition(0).invoke(this, it) }
            single<PopoverStateHolder> { PopoverManager() }
            factory { PinCloseControllerDefinition(0).invoke(this, it) }
        })
        AccountTestKit.register("pinplayer")
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun key(pin: String) = pin.forEach {
        // A key takes one tap per 50 ms of wall time (the keypad's debounce).
        Thread.sleep(60)
        compose.onNodeWithText(it.toString()).performClick()
        idle()
    }

    private fun storedPin() = KoinPlatform.getKoin().get<SharedPreferences>().getString("KEY_LOGIN_PIN_KEY", null)

    @Test
    fun theOfferLeadsToANewPin() {
        val old = KoinPlatform.getKoin().get<PinViewModel> { parametersOf(PinViewState.CreateState) }
        "1111".forEach { old.onAction(PinAction.KeyboardClick(it.toString())) }
        "1111".forEach { old.onAction(PinAction.KeyboardClick(it.toString())) }
        waitFor("the old PIN kept") { old.pinSaved.value == true }
        val oldPin = storedPin()

        val host = AuthTestWiring.showInSignIn(R.id.updatePinFragment)
        compose.onNodeWithText(host.getString(R.string.update_cta_open_play_store)).performClick()
        waitFor("the PIN screen") { idle(); host.current() is PinFragment }

        key("2580")
        key("2581")
        Thread.sleep(300)
        idle()
        assertEquals(oldPin, storedPin())

        key("2580")
        key("2580")
        waitFor("the new PIN kept") { storedPin() != oldPin }
        assertNotNull(storedPin())
    }
}
