/*
 * A single amount field that reports each edit to onAmountChanged as a parsed BigDecimal, or null
 * when the text does not parse. The text listener first trims a superfluous leading zero and then
 * reads the field back to report. setAmount writes the field only when the new value differs from
 * what the field already holds. setError turns any non-null message into a generic invalid state;
 * the message text itself is not passed to the field.
 */
package com.pelvevan.app.common.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.EnterAmountViewSimplifiedBinding
import java.math.BigDecimal
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.ValidationError as ValidationFailReason
import unnamed.ValidationResult

@SuppressLint("ClickableViewAccessibility")
class EnterAmountViewSimplified @JvmOverloads constructor(
    context: Context,
    attributes: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attributes, defStyle, defStyleRes) {

    private val binding = EnterAmountViewSimplifiedBinding.inflate(LayoutInflater.from(context), this)

    private val suppressTextChange = AtomicBoolean(true)

    var onAmountChanged: (amount: BigDecimal?) -> Unit = {}
    var onClearedField: () -> Unit = {}

    init {
        binding.enterAmountTextView.setListener(object : AppEditText.TextChangeListener(null) {
            override fun onTextChanged(text: String, isFromUser: Boolean) {
                // Drop a leading zero unless it starts a decimal fraction
                if (text.startsWith("0") && text.length > 1 && !text.startsWith("0.")) {
                    // For example, "05" becomes "5", while "0", "0.5" and "" are left as they are.
                    binding.enterAmountTextView.setText(null, text.substring(1))
                }
                // Re-reads the field, so after a trim the shortened text is parsed. Text that does
                // not parse, such as ".", reports null.
                onAmountChanged.invoke(currentAmount)
            }
            })
    }

    private val currentAmountText: String?
        get() = binding.enterAmountTextView.getText()

    /**
     * For example, "12.50" gives 12.50, and "" or "abc" gives null.
     */
    private val currentAmount: BigDecimal?
        get() = currentAmountText?.toBigDecimalOrNull()

    fun setAmount(amount: BigDecimal?) {
        val amountInput = binding.enterAmountTextView

        // BigDecimal equality counts scale, so 1.0 and 1.00 differ and the text is rewritten. A
        // null amount on an empty field writes nothing.
        if (amount != currentAmount) {
            suppressTextChange.set(false)
            // A null amount clears the field. toPlainString writes 1E+3 as "1000", never in
            // exponent form.
            amountInput.setText(null, amount?.toPlainString() ?: "")
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val amountInput = binding.enterAmountTextView

        // The inner field is disabled explicitly, because the parent's flag alone does not block
        // input to its children.
        amountInput.isEnabled = enabled
    }

    fun setError(error: String?) {
        // Any non-null error, even "", shows as Invalid(Empty). A null error clears the validation
        // state.
        binding.enterAmountTextView.setValidationResult(
            if (error == null) null
            else ValidationResult.Invalid(
                ValidationFailReason.Empty
            ),
            null
        )
    }
}
