package com.pelvevan.app.screens.mainmenu.main.accountsettings

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.pelvevan.app.R

/**
 * One row of the account settings, communications and change-marketing screens: a label, and a
 * switch once a toggle action is set. A tap runs onClick; the switch reports each user toggle.
 */
class AccountSettingsButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class BackgroundType { NONE, TOP }

    @JvmField
    var onClick: (() -> Unit)? = null

    val label: TextView = TextView(context)
    val description: TextView = TextView(context).apply { visibility = GONE }
    val switch: SwitchCompat = SwitchCompat(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
        label.setTextColor(context.getColor(R.color.account_settings_button_text))
        val texts = LinearLayout(context).apply { orientation = VERTICAL }
        texts.addView(label)
        texts.addView(description)
        addView(texts, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        switch.visibility = GONE
        addView(switch, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        val a = context.obtainStyledAttributes(attrs, R.styleable.AccountSettingsButton)
        label.text = a.getText(R.styleable.AccountSettingsButton_label)
        setBackgroundType(BackgroundType.entries[a.getInt(R.styleable.AccountSettingsButton_backgroundType, 0)])
        a.recycle()
        // The same as ViewActionHandler kind 0 (excluded while its other kinds' views are).
        setOnClickListener { onClick?.invoke() }
    }

    fun setOnClick(action: () -> Unit) {
        onClick = action
    }

    /** Shows the switch at checked; only the user's later toggles reach action. */
    fun setSwitch(action: (Boolean) -> Unit, checked: Boolean) {
        switch.setOnCheckedChangeListener(null)
        switch.isChecked = checked
        switch.visibility = VISIBLE
        switch.setOnCheckedChangeListener { _, isChecked -> action(isChecked) }
    }

    /** The smaller text under the label. */
    fun setDescription(text: CharSequence) {
        description.text = text
        description.visibility = VISIBLE
    }

    /** As [setDescription], for text with clickable spans. */
    fun setSpanDescription(text: CharSequence) {
        setDescription(text)
        description.movementMethod = android.text.method.LinkMovementMethod.getInstance()
    }

    /** Only the switch is enabled or disabled; the row keeps taking taps. */
    fun setSwitchEnabled(enabled: Boolean) {
        switch.isEnabled = enabled
    }

    fun setToggleAction(action: (Boolean) -> Unit, checked: Boolean) = setSwitch(action, checked)

    /** TOP rounds the upper corners of the group's first row; NONE draws no background. */
    fun setBackgroundType(type: BackgroundType) {
        background = when (type) {
            BackgroundType.NONE -> null
            BackgroundType.TOP -> GradientDrawable().apply {
                val r = 12 * resources.displayMetrics.density
                cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                setColor(context.getColor(R.color.account_settings_button_background))
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        label.isEnabled = enabled
        switch.isEnabled = enabled
    }

    companion object {
        const val TAG_KEY = 0
    }
}
