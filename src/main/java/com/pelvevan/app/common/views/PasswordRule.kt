package com.pelvevan.app.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.pelvevan.app.databinding.ViewPasswordRuleBinding
import unnamed.StringResources

/** One rule of a new password (length, a digit, ...): an icon that shows whether it is met, and its text. */
class PasswordRule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** The rule's text, the colours of its text and icon, and the icon; 0 leaves a part as it is. */
    data class Config(
        @StringRes val textRes: Int = 0,
        @ColorRes val textColor: Int = 0,
        @ColorRes val iconTint: Int = 0,
        @DrawableRes val iconRes: Int = 0,
    )

    private val binding = ViewPasswordRuleBinding.inflate(LayoutInflater.from(context), this)

    var config: Config = Config()
        @JvmName("applyConfig")
        set(value) {
            field = value
            if (value.textRes != 0) binding.ruleText.text = StringResources.getString(context, value.textRes)
            if (value.textColor != 0) binding.ruleText.setTextColor(ContextCompat.getColor(context, value.textColor))
            if (value.iconRes != 0) binding.ruleIcon.setImageResource(value.iconRes)
            if (value.iconTint != 0) {
                binding.ruleIcon.imageTintList = ColorStateList.valueOf(ContextCompat.getColor(context, value.iconTint))
            }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
    }

    fun setConfig(config: Config) {
        this.config = config
    }
}
