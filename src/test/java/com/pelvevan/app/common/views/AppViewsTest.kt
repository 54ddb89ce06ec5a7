/*
 * Checks the app's custom views one by one inside a bare platform Activity themed with the app
 * theme, with no App and no dependency graph behind them. Each test builds a view from code or
 * inflates a screen layout, drives it through its public setters or through raw input events on
 * its inner views, and reads the result back from child views, text, colors, visibility or the
 * callbacks a test listener records in order.
 */
package com.pelvevan.app.common.views

import android.app.Activity
import android.app.Application
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.accountsettings.AccountSettingsButton
import com.pelvevan.featurecommon.view.CommonPickerField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.ValidationError
import unnamed.ValidationResult

/**
 * The plain platform Application stands in for the manifest's App, so no start-up work runs and
 * the views must work without it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppViewsTest {

    /**
     * setup() brings the activity to resumed; the theme is set afterwards, before any view here is
     * built from this context, so those views resolve their attributes from it.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply {
        setTheme(R.style.Theme_App)
    }

    @Test
    fun editTextReportsTheUsersEditsFocusAndKeyboardAction() {
        val field = AppEditText(activity)
        activity.setContentView(field)
        val heard = mutableListOf<String>()
        // With null the listener is tied to no screen, so every callback reaches it.
        field.setListener(object : AppEditText.OnTextChangedListener(null) {
            override fun onTextChanged(text: String, fromUser: Boolean) {
                heard += "$text/$fromUser"
            }

            override fun onImeAction() {
                heard += "ime"
            }
        })
        // Typing into the inner field reports fromUser true, while setText from code reports
        // false; focus changes add nothing, because this listener overrides no focus callback,
        // which the exact list below relies on.
        field.editText.setText("ab")
        field.setText(null, "from code")
        assertEquals("from code", field.getText())
        field.editText.requestFocus()
        field.editText.clearFocus()
        // The Enter key's up event is what raises the keyboard action.
        field.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        assertEquals(listOf("ab/true", "from code/false", "ime"), heard)

        // Invalid shows the given message as the error; NavigationSuccess clears it even though a
        // message is passed.
        field.setValidationResult(ValidationResult.Invalid(null), "Wrong")
        assertEquals("Wrong", field.error)
        field.setValidationResult(ValidationResult.NavigationSuccess, "Wrong")
        assertNull(field.error)
        field.setError("Wrong")
        // reset() clears the error as well as the text, and getText() then gives an empty string
        // rather than null.
        field.reset()
        assertEquals("", field.getText())
        assertNull(field.error)

        // The focus and keyboard-action callbacks under the other names some screens override.
        field.setListener(object : AppEditText.OnTextChangedListener(null) {
            override fun onFocusGained(view: AppEditText) {
                heard += "focus"
            }

            override fun onEventIme() {
                heard += "eventIme"
            }
        })
        // The installed focus listener is called directly with hasFocus true instead of moving
        // focus.
        field.editText.onFocusChangeListener.onFocusChange(field.editText, true)
        field.editText.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        // containsAll, because the entries from the first listener are still in the list.
        assertTrue(heard.containsAll(listOf("focus", "eventIme")))

        // A screen that is gone hears nothing more.
        field.setListener(object : AppEditText.OnTextChangedListener(Fragment()) {
            override fun onTextChanged(text: String, fromUser: Boolean) {
                heard += "late"
            }
        })
        field.editText.setText("x")
        assertFalse(heard.contains("late"))
    }

    @Test
    fun pickerAndButtonStates() {
        val picker = CommonPickerField(activity)
        var taps = 0
        picker.setOnClickAction { taps++ }
        // With the label inside, the value text shows the label while nothing is selected.
        picker.setConfig(CommonPickerField.Config("Country", labelPosition = CommonPickerField.LabelPosition.INSIDE))
        val value = picker.findViewById<TextView>(R.id.pickerValue)
        assertEquals("Country", value.text.toString())
        // The first argument is shown; the second is kept as data.
        picker.setSelectedValue(CommonPickerField.SelectedValue("Latvia", "LV"))
        assertEquals("Latvia", value.text.toString())
        assertEquals("LV", picker.selectedValue?.data)
        // Two clicks on the box but one tap counted: once disabled, the picker ignores the click.
        picker.findViewById<View>(R.id.pickerBox).performClick()
        picker.isEnabled = false
        picker.findViewById<View>(R.id.pickerBox).performClick()
        assertEquals(1, taps)
        // An error state shows the error row, and Success hides it with GONE rather than
        // INVISIBLE.
        picker.setValidationState(CommonPickerField.ValidationState.Error("Choose a country"))
        assertEquals(View.VISIBLE, picker.findViewById<View>(R.id.pickerError).visibility)
        picker.setValidationState(CommonPickerField.ValidationState.Success)
        assertEquals(View.GONE, picker.findViewById<View>(R.id.pickerError).visibility)

        val button = StateButton(activity)
        // setValid(false) disables the button and setState(ENABLED) enables it again.
        button.setValid(false)
        assertFalse(button.isEnabled)
        button.setState(StateButton.State.ENABLED)
        assertTrue(button.isEnabled)
    }
    @Test
    fun rowsOfTheScreensLayoutsShowTheLabelsTheLayoutsSet() {
        // Inflated with no parent, which is enough to read the rows' texts.
        val settings = LayoutInflater.from(activity).inflate(R.layout.fragment_main_menu_account_settings, null)
        val logout = settings.findViewById<AccountSettingsButton>(R.id.logoutButton)
        assertEquals(activity.getString(R.string.logout), logout.label.text.toString())
        val consent = LayoutInflater.from(activity).inflate(R.layout.fragment_register_consent, null)
        // The label lookup is scoped to the terms row, so that row's own label is read.
        val terms = consent.findViewById<View>(R.id.termsEntry).findViewById<TextView>(R.id.register_consent_entry_label)
        assertEquals(activity.getString(R.string.register_consent_terms), terms.text.toString())
    }

    @Test
    fun passwordRuleRowShowsItsRulesStatus() {
        val rule = PasswordRule(activity)
        val text = rule.findViewById<TextView>(R.id.ruleText)
        // Reads the text color at each call, after each style has been applied.
        fun shown() = text.currentTextColor
        // SUCCESS maps to the valid color, FAILURE to the negative text color, and the default
        // style to the secondary text color.
        PasswordRuleStyler.applyStyle(rule, ValidationError.RuleStatus.SUCCESS)
        assertEquals(ContextCompat.getColor(activity, R.color.password_rule_valid), shown())
        PasswordRuleStyler.applyStyle(rule, ValidationError.RuleStatus.FAILURE)
        assertEquals(ContextCompat.getColor(activity, R.color.text_negative), shown())
        PasswordRuleStyler.applyDefaultStyle(rule)
        assertEquals(ContextCompat.getColor(activity, R.color.text_secondary), shown())
        // The row's config holds the dot icon.
        assertEquals(R.drawable.ic_password_rule_dot, rule.config.iconRes)
    }
}
