package com.pelvevan.app.screens.mainmenu.main.accountsettings.deleteaccount

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.pelvevan.app.R
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.api.ApiServer
import unnamed.AccountRepository
import unnamed.AuthTestWiring
import unnamed.CashierTestWiring
import unnamed.CashierTestWiring.waitFor

/**
 * Delete account, shown in the main menu's graph: the player asks to close the account,
 * confirms, and the closing request reaches the operator as a contact message with the player's id
 * and address; cancelling the confirmation sends nothing.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountJobTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    private fun show(): DeleteAccountFragment {
        val activity = CashierTestWiring.open(AuthTestWiring.HostActivity::class.java)
        activity.setTheme(R.style.Theme_App)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val graph = host.navController.navInflater.inflate(R.navigation.navigation_main_menu).apply { setStartDestination(R.id.deleteAccountFragment) }
        host.navController.setGraph(graph, null)
        CashierTestWiring.idle()
        return host.childFragmentManager.fragments.last() as DeleteAccountFragment
    }

    private fun pressInConfirmation(fragment: DeleteAccountFragment, button: Int) {
        fragment.binding.submitButton.performClick()
        CashierTestWiring.idle()
        shadowOf(fragment.requireActivity().application).latestPopupWindow.contentView.findViewById<View>(button)!!.performClick()
        CashierTestWiring.idle()
    }

    @Test
    fun thePlayerClosesTheAccountOnceConfirmed() {
        CashierTestWiring.registerPlayer("leaving")
        val fragment = show()

        // Pressed by mistake: cancelling the confirmation sends nothing.
        pressInConfirmation(fragment, R.id.cancelButton)
        assertNull(ApiServer.lastContactMessage())

        // The player's id, read while signed in (the closing signs the player out, which clears it).
        val id = runBlocking { CashierTestWiring.app<AccountRepository>().fetchUserId() }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        pressInConfirmation(fragment, R.id.confirmButton)
        waitFor("the closing request") { ApiServer.lastContactMessage() != null }
        val message = ApiServer.lastContactMessage()!!
        assertEquals(message["subject"], message["message"])
        assertEquals("Disable account request $id", message["message"])
        assertEquals("leaving@example.com", message["email"])
    }
}
