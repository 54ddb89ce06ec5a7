package com.pelvevan.app.screens.auth.multiselect.login

import com.pelvevan.domain.models.auth.LoginData
import com.pelvevan.domain.models.auth.TermsMode
import stubs.api.ApiServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.app
import unnamed.CashierTestWiring.waitFor
import unnamed.KeyValueStore
import unnamed.LoginInteractor

/**
 * The multiselect sign-in, the step after a sign-in: LoginViewModel3 as its definition builds
 * it runs its login step for each value its store's long channel carries: as the brand offers a PIN,
 * a signed-in player goes on to create one, unless the operator has published new terms, which come
 * first.
 */
@RunWith(RobolectricTestRunner::class)
class LoginStepJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun aSignedInPlayerGoesOnToCreateAPinOrToTheNewTerms() {
        AuthTestWiring.player("ruta")
        runBlocking { app<LoginInteractor>().login(LoginData("ruta", "secret123"), false) }
        val viewModel = app<LoginViewModel3>()
        val store = app<KeyValueStore>()

        store.setLong(1)
        waitFor("the next step") { viewModel.navigation.value != null }
        assertEquals(LoginViewModel3.LoginDestination.CreatePin, viewModel.navigation.value)

        // the operator publishes new terms: the player accepts them before any PIN
        viewModel.navigation.value = null
        ApiServer.publishTerms()
        store.setLong(2)
        waitFor("the terms step") { viewModel.navigation.value != null }
        assertEquals(LoginViewModel3.LoginDestination.Terms(TermsMode.TermsModeEvent.Close), viewModel.navigation.value)
        assertNull(viewModel.errors.value)
    }
}
