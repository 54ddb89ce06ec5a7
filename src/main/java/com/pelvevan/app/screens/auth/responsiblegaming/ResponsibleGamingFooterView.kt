/*
 * A `ConstraintLayout` that inflates the responsible-gaming footer layout, adds its root as a
 * child and exposes the binding publicly. It also holds one optional navigation listener.
 */
package com.pelvevan.app.screens.auth.responsiblegaming

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.LayoutInflater
import com.pelvevan.app.databinding.ResponsibleGamingFooterViewBinding
import unnamed.NavigationEvent

class ResponsibleGamingFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflation is done with attach set to false, so the root is attached exactly once, by
     * `addView` in `init`.
     */
    val binding: ResponsibleGamingFooterViewBinding =
        ResponsibleGamingFooterViewBinding.inflate(LayoutInflater.from(context), this, false)

    private var navigationListener: ((NavigationEvent) -> Unit)? = null

    init {
        addView(binding.root)
    }

    /**
     * Only one listener is held, so each call replaces the previous one.
     */
    fun setNavigationListener(listener: (NavigationEvent) -> Unit) {
        navigationListener = listener
    }
}
