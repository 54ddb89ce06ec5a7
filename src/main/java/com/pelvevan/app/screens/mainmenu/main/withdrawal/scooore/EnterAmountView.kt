package com.pelvevan.app.screens.mainmenu.main.withdrawal.scooore

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import java.math.BigDecimal

/**
 * The brand withdrawal page's amount field: what is typed goes to [setOnAmountChanged] as an
 * amount (null when it is no number), emptying it to [setOnClearedField]; [setError] shows or
 * clears the message under it.
 */
class EnterAmountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val input = EditText(context).apply { inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL }
    private val error = TextView(context).apply { isVisible = false }
    private var onAmountChanged: (BigDecimal?) -> Unit = {}
    private var onClearedField: () -> Unit = {}
    // Set while the page writes the amount, so its own value does not come back as typed.
    private var settingAmount = false

    init {
        orientation = VERTICAL
        addView(input)
        addView(error)
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (settingAmount) return
                val text = s?.toString().orEmpty().replace(',', '.')
                if (text.isEmpty()) onClearedField() else onAmountChanged(text.toBigDecimalOrNull())
            }
        })
    }

    fun setOnAmountChanged(listener: (BigDecimal?) -> Unit) {
        onAmountChanged = listener
    }

    fun setOnClearedField(listener: () -> Unit) {
        onClearedField = listener
    }

    /** Shows [message] under the field; null hides it. */
    fun setError(message: String?) {
        error.text = message
        error.isVisible = message != null
    }

    /** Writes [amount] into the field; null empties it. */
    fun setAmount(amount: BigDecimal?) {
        val text = amount?.toPlainString().orEmpty()
        if (input.text.toString() == text) return
        settingAmount = true
        input.setText(text)
        input.setSelection(text.length)
        settingAmount = false
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        input.isEnabled = enabled
    }
}
