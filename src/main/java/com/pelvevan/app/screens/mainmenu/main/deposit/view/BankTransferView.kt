/*
 * A collapsible panel that adds its inflated layout as a child and toggles between collapsed and
 * expanded whenever the header is tapped. The isExpanded flag and setExpanded keep the details'
 * visibility and the arrow icon in step, and the panel starts collapsed.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.pelvevan.app.R
import com.pelvevan.app.databinding.ViewBankTransferBinding

class BankTransferView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Change this only through setExpanded, so the arrow icon and the details' visibility never
     * disagree.
     */
    private var isExpanded = false

    /**
     * Inflated with attachToParent false, so init must add the root itself. Public, so callers can
     * reach the inner views.
     */
    val binding = ViewBankTransferBinding.inflate(LayoutInflater.from(context), this, false)

    init {
        addView(binding.root)
        // Tapping the header toggles the expandable details
        binding.headerContainer.setOnClickListener { setExpanded(!isExpanded) }
        // Forces the collapsed state whatever the layout file sets.
        setExpanded(false)
    }

    fun setExpanded(expanded: Boolean) {
        isExpanded = expanded
        binding.expandableContainer.isVisible = expanded
        binding.titleImageView.setImageResource(
            if (expanded) R.drawable.ic_arrow_upwards else R.drawable.ic_arrow_downwards
        )
    }

}
