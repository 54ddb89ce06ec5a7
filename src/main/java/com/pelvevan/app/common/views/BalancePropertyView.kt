/*
 * Vertical label-and-value row whose label comes from a layout attribute and whose value is set in
 * code.
 */
package com.pelvevan.app.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelvevan.app.common.R

import unnamed.BalanceOverviewStyleable
import unnamed.TypedArrayHelper
import unnamed.WBalancePropertyBinding

class BalancePropertyView(
    context: Context,
    attrs: AttributeSet?
): LinearLayout(
    context, attrs
) {

    /**
     * Inflating with this as root attaches the layout directly; because it is declared before
     * init, the binding is ready there.
     */
    private val binding = WBalancePropertyBinding.bind(
        LayoutInflater.from(
            context
        ).inflate(R.layout.w_balance_property, this)
    )

    init {
        orientation = VERTICAL
        attrs?.also {
            context.obtainStyledAttributes(it, BalanceOverviewStyleable.balanceProperty).run {
                // Without attrs or without that attribute, the layout's own label text stays.
                TypedArrayHelper.getString(context, this, 0)?.also {
                    binding.label.text = it
                }
                recycle()
            }
        }
    }

    fun setValue(value: String) {
        binding.value.text = value
    }
}
