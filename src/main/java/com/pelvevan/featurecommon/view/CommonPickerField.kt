package com.pelvevan.featurecommon.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.pelvevan.featurecommon.databinding.ViewCommonPickerFieldBinding

/**
 * A form field whose value the user picks from a list or a calendar: a label, the chosen value
 * and an error line. A tap runs the screen's click action, which opens the picker; the screen
 * then sets the chosen [Value].
 */
class CommonPickerField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Whether the app's own picker opens (INTERNAL) or another screen picks the value. */
    enum class Mode { INTERNAL, EXTERNAL }

    /** Where the title stands: over the field, or inside it until a value is chosen. */
    enum class LabelPosition { TOP, INSIDE }

    /** The field's title, where it stands, an icon before the value (0: none) and the value's colour (null: the theme's). */
    class Config(
        val title: String,
        val mode: Mode = Mode.INTERNAL,
        val labelPosition: LabelPosition = LabelPosition.TOP,
        @DrawableRes val iconRes: Int = 0,
        val valueColor: Int? = null,
    )

    /** A choice: the text shown and the value it stands for. */
    open class Value(val label: String, val data: Any?)

    /** [Value] under the name some screens use. */
    class SelectedValue(label: String, data: Any?) : Value(label, data)

    /** [Value] under the name the upload view uses. */
    class Option(label: String, data: Any?) : Value(label, data)

    sealed class ValidationState {
        /** Nothing checked yet. */
        object Idle : ValidationState()
        object Success : ValidationState()
        class Error(val message: String?) : ValidationState()
    }

    private val binding = ViewCommonPickerFieldBinding.inflate(LayoutInflater.from(context), this)

    private var clickAction: (() -> Unit)? = null

    var config: Config? = null
        @JvmName("applyConfig")
        set(value) {
            field = value
            render()
        }

    var selectedValue: Value? = null
        @JvmName("applySelectedValue")
        set(value) {
            field = value
            render()
        }

    var validationState: ValidationState = ValidationState.Idle
        @JvmName("applyValidationState")
        set(value) {
            field = value
            binding.pickerError.text = (value as? ValidationState.Error)?.message
            binding.pickerError.isVisible = value is ValidationState.Error && value.message != null
        }

    init {
        orientation = VERTICAL
        binding.pickerBox.setOnClickListener { if (isEnabled) clickAction?.invoke() }
        render()
    }

    fun setConfig(config: Config) {
        this.config = config
    }

    fun setSelectedValue(value: Value?) {
        selectedValue = value
    }

    fun setValidationState(state: ValidationState) {
        validationState = state
    }

    /** What a tap on the field does (opens the picker). */
    fun setOnClickAction(action: () -> Unit) {
        clickAction = action
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.pickerBox.isEnabled = enabled
        binding.pickerBox.alpha = if (enabled) 1f else 0.5f
    }

    private fun render() {
        val config = config
        val value = selectedValue
        val titleInside = config?.labelPosition == LabelPosition.INSIDE && value == null
        binding.pickerLabel.text = config?.title
        binding.pickerLabel.isVisible = config != null && !titleInside
        binding.pickerValue.text = value?.label ?: if (titleInside) config?.title else null
        config?.valueColor?.let { binding.pickerValue.setTextColor(it) }
        binding.pickerIcon.isVisible = config != null && config.iconRes != 0
        if (config != null && config.iconRes != 0) binding.pickerIcon.setImageResource(config.iconRes)
    }
}
