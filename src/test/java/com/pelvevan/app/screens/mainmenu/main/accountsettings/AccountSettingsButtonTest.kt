package com.pelvevan.app.screens.mainmenu.main.accountsettings

import android.app.Application
import android.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.pelvevan.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountSettingsButtonTest {

    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.Theme_App)

    @Test
    fun inflatesWithItsAttributesAndReportsOnlyUserToggles() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.label, "Quick login")
            .addAttribute(R.attr.backgroundType, "top")
            .build()
        val button = AccountSettingsButton(context, attrs)
        assertEquals("Quick login", button.label.text.toString())
        assertNotNull(button.background)

        var clicks = 0
        button.setOnClick { clicks++ }
        button.performClick()
        assertEquals(1, clicks)

        // Binding the state sets the switch silently; a tap reports the new value.
        val toggles = mutableListOf<Boolean>()
        button.setSwitch({ toggles += it }, true)
        assertTrue(button.switch.isChecked)
        assertEquals(emptyList<Boolean>(), toggles)
        button.switch.performClick()
        assertEquals(listOf(false), toggles)

        button.isEnabled = false
        assertEquals(false, button.switch.isEnabled)
        button.setBackgroundType(AccountSettingsButton.BackgroundType.NONE)
        assertNull(button.background)
    }
}
