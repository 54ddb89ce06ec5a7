package com.pelvevan.app.screens.mainmenu.main.personaldata

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.personaldata.success.PersonalDataChangeSuccessFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.AccountTestKit
import unnamed.CashierTestWiring

/**
 * The personal-data change's success screen (nothing routes to it yet, so it is hosted in a
 * graph of its own, over the view model the app's graph registers): it tells the data was changed
 * and its continue button leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalDataChangeSuccessTest {

    init {
        CashierTestWiring.startApp()
    }

    @After
    fun stop() = CashierTestWiring.stop()

    @Test
    fun theChangeIsConfirmedAndContinueLeaves() {
        val activity = CashierTestWiring.open(FragmentActivity::class.java)
        val frame = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(frame)
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(frame.id, host).commitNow()
        host.navController.graph = host.navController.createGraph(startDestination = "before") {
            fragment<Fragment>("before")
            fragment<PersonalDataChangeSuccessFragment>("success")
        }
        host.navController.navigate("success")
        AccountTestKit.idle()
        val screen = host.childFragmentManager.primaryNavigationFragment as PersonalDataChangeSuccessFragment
        assertEquals(screen.getString(R.string.alert_message_personal_data_changed), screen.binding.errorDescriptionText.text.toString())

        screen.binding.errorButton.performClick()
        AccountTestKit.idleUntil { host.navController.currentDestination?.route == "before" }
    }
}
