package me

import android.content.Context
import android.graphics.Typeface
import android.widget.LinearLayout
import android.widget.TextView
import cd.PaymentMethodItem
import unnamed.ClickListeners

/** The withdrawal methods as rows (name and account), the chosen one in bold; a tap hands the row's item on. */
class WithdrawalAccountsLayout(context: Context) : LinearLayout(context) {

    companion object {
        fun create(
            context: Context,
            isLightTheme: Boolean,
            items: List<PaymentMethodItem>,
            onSelected: (PaymentMethodItem) -> Unit,
        ): WithdrawalAccountsLayout = WithdrawalAccountsLayout(context).apply {
            orientation = VERTICAL
            items.forEach { item ->
                val row = TextView(context).apply {
                    text = "${item.paymentMethod.name} ${item.paymentMethod.account}"
                    setTypeface(typeface, if (item.isSelected) Typeface.BOLD else Typeface.NORMAL)
                    // A light theme draws the rows' text dark, a dark one light.
                    setTextColor(if (isLightTheme) 0xFF1F2328.toInt() else 0xFFFFFFFF.toInt())
                }
                ClickListeners.setDebouncedClickListener(row) { onSelected(item) }
                addView(row)
            }
        }
    }
}
