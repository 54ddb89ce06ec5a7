package com.pelvevan.app.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.pelvevan.app.R
import com.pelvevan.app.databinding.ViewAppEditTextBinding
import unnamed.EnterKeyListener
import unnamed.FocusChangeListener
import unnamed.ValidationResult

/**
 * The app's text field: a label, the input and an error line under it. The screen hears of the
 * user's edits, the keyboard's action and focus changes through an [OnTextChangedListener].
 */
class AppEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /**
     * What a screen hears from a field; calls arrive only while [owner] (if any) is added, so a
     * field left over from a closed screen reports nothing.
     */
    open class OnTextChangedListener(private val owner: Fragment?) {
        /** The text changed: by the user as they type ([fromUser]), or when the field lost focus. */
        open fun onTextChanged(text: String, fromUser: Boolean) {}

        /** [editText] has the focus now, or null: the field lost it. */
        open fun onFocusChanged(editText: AppEditText?) {
            if (editText != null) {
                onFocusGained(editText)
                onFocus(editText)
            }
        }

        /** The field got the focus (the names some screens override). */
        open fun onFocusGained(view: AppEditText) {}

        open fun onFocus(text: AppEditText) {}

        /** The keyboard's action key (enter, done, next) was pressed. */
        open fun onImeAction() {
            onEventIme()
            onAction()
        }

        /** The keyboard's action key, under the names some screens override. */
        open fun onEventIme() {}

        open fun onAction() {}

        internal val isActive: Boolean get() = owner == null || owner.isAdded
    }

    /** [OnTextChangedListener] under the name some screens use. */
    open class TextChangeListener(owner: Fragment?) : OnTextChangedListener(owner)

    /** Hears each change of the text. */
    interface Listener {
        fun onTextChange(text: String?)
    }

    companion object {
        const val DEFAULT_MODE = 0
        const val DEFAULT_MAX_LENGTH = Int.MAX_VALUE
    }

    private val binding = ViewAppEditTextBinding.inflate(LayoutInflater.from(context), this)

    @JvmField
    var onTextChangedListener: OnTextChangedListener? = null

    private var changeListener: Listener? = null

    /** Set while the text is changed by code, so that the change is not reported as the user's. */
    private var settingText = false

    init {
        orientation = VERTICAL
        binding.inputField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                val text = s?.toString().orEmpty()
                changeListener?.onTextChange(text)
                if (!settingText) {
                    onTextChangedListener?.takeIf { it.isActive }?.onTextChanged(text, true)
                }
            }
        })
        binding.inputField.setOnKeyListener(EnterKeyListener(this))
        binding.inputField.onFocusChangeListener = FocusChangeListener(this)
        updateFocusState()
    }

    /*
     * Each field keeps its own text across a state restore: its inner views, whose ids are the
     * same in every field, save nothing; the field saves its text under its own id.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) = dispatchFreezeSelfOnly(container)

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) = dispatchThawSelfOnly(container)

    override fun onSaveInstanceState(): Parcelable = bundleOf("super" to super.onSaveInstanceState(), "text" to getText())

    override fun onRestoreInstanceState(state: Parcelable?) {
        val saved = state as Bundle
        super.onRestoreInstanceState(BundleCompat.getParcelable(saved, "super", Parcelable::class.java))
        setText(null, saved.getString("text"))
    }

    /** The field that the user types into. */
    val editText get() = binding.inputField

    /** The view that gets the focus when the keyboard's action key is pressed in this field. */
    var nextFocus: android.view.View? = null

    fun setListener(listener: OnTextChangedListener) {
        onTextChangedListener = listener
    }

    fun setListener(listener: Listener) {
        changeListener = listener
    }

    /** Hears the text as the user changes it: the text, and whether the user typed it. */
    fun setListener(listener: (String, Boolean) -> Unit) = setListener(object : OnTextChangedListener(null) {
        override fun onTextChanged(text: String, fromUser: Boolean) = listener(text, fromUser)
    })

    fun getText(): String = binding.inputField.text?.toString().orEmpty()

    /**
     * Shows [text] (null: empty) with the cursor at [selection], or at the end when it is null or
     * past the end. The change is not reported to the [OnTextChangedListener].
     */
    fun setText(selection: Int?, text: String?) {
        val value = text.orEmpty()
        if (value == getText()) return
        settingText = true
        try {
            binding.inputField.setText(value)
            binding.inputField.setSelection(selection?.coerceIn(0, value.length) ?: value.length)
        } finally {
            settingText = false
        }
    }

    /** [setText] under the name some screens use. */
    fun setValue(selection: Int?, text: String?) = setText(selection, text)

    /** The title over the input. */
    fun setLabel(label: String?) {
        binding.inputLabel.text = label
        binding.inputLabel.isVisible = !label.isNullOrEmpty()
    }

    fun setHint(hint: String?) {
        binding.inputField.hint = hint
    }

    /** Shows [message] under the input, or hides the error line when it is null. */
    fun setError(message: String?) {
        binding.inputError.text = message
        binding.inputError.isVisible = message != null
    }

    /**
     * Shows the result of checking the field: an invalid result marks the input in the error
     * colour with [message] (if any) under it; a valid or unchecked one clears both.
     */
    fun setValidationResult(result: ValidationResult?, message: String?) {
        val invalid = result is ValidationResult.Invalid || result is ValidationResult.Failure
        binding.inputField.backgroundTintList =
            if (invalid) ColorStateList.valueOf(ContextCompat.getColor(context, R.color.app_edit_text_error)) else null
        setError(if (invalid) message else null)
    }

    /** [setValidationResult] under the name some screens use. */
    fun showError(result: ValidationResult?, message: String?) = setValidationResult(result, message)

    /** The error line shown now, or null. */
    val error: String? get() = binding.inputError.text?.toString()?.takeIf { binding.inputError.isVisible }

    fun setMaxLength(maxLength: Int) {
        binding.inputField.filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.inputField.isEnabled = enabled
    }

    /** Empties the field and hides its error. */
    fun reset() {
        setText(null, "")
        setError(null)
    }

    /** The keyboard's enter key was released in the field. */
    fun onEnterKey() {
        onTextChangedListener?.takeIf { it.isActive }?.onImeAction()
        nextFocus?.requestFocus()
    }

    /** Colours the label by whether the input has the focus. */
    fun updateFocusState() {
        val color = if (binding.inputField.hasFocus()) R.color.app_edit_text_label_focused else R.color.app_edit_text_label
        binding.inputLabel.setTextColor(ContextCompat.getColor(context, color))
    }

    /** The user left the field: the screen gets its text once more, not as typing. */
    public override fun onFocusLost() {
        super.onFocusLost()
        onTextChangedListener?.takeIf { it.isActive }?.onTextChanged(getText(), false)
    }
}
