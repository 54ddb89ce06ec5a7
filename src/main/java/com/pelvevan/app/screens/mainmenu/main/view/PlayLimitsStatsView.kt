/*
 * Shows play-limit figures (current limit, used and remaining amounts) formatted in the app-wide
 * currency, or an exclusion message in their place. The layout is inflated once in init, and every
 * setter writes through the stored binding, so the setters can be called in any order after
 * construction. Calling setExclusion hides the stats group, and nothing in this class shows it
 * again.
 */
package com.pelvevan.app.screens.mainmenu.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import java.math.BigDecimal
import unnamed.AppSettings
import unnamed.ClickAdapter
import unnamed.ClickBinder
import unnamed.CurrencyFormatter
import unnamed.PlayLimitsStatsBinding

class PlayLimitsStatsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0, 0) {

    private val binding: PlayLimitsStatsBinding

    init {
        // The layout is inflated with attachToRoot false so the binding can be built on the
        // inflated root before addView attaches it to this layout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.play_limits_stats, this, false)
        binding = PlayLimitsStatsBinding.bind(view)
        addView(view)
    }

    fun setCurrentLimitCurrency(amount: BigDecimal?) {
        // A null amount shows "-" instead of a formatted value, and the used and remaining setters
        // below follow the same rule.
        if (amount != null) {
            binding.currentLimitText.text = CurrencyFormatter.format(amount, AppSettings.currency.code(), false, 4)
        } else {
            binding.currentLimitText.text = "-"
        }
    }

    fun setExclusion(exclusion: String?) {
        // A null exclusion leaves the text empty, but the exclusion group is still shown and the
        // stats are still hidden.
        binding.exclusionText.text = exclusion
        binding.exclusionGroup.visibility = View.VISIBLE
        binding.statsGroup.visibility = View.GONE
    }

    fun setRemainingCurrency(amount: BigDecimal?) {
        if (amount != null) {
            binding.remainingText.text =
                CurrencyFormatter.format(amount, AppSettings.currency.code(), false, 4)
        } else {
            binding.remainingText.text = "-"
        }
    }

    fun setStatusButtonClickListener(clickAction: () -> Unit) {
        ClickBinder.setOnClick(binding.statusButton, ClickAdapter(clickAction, 2))
    }

    fun setUsedCurrency(amount: BigDecimal?) {
        if (amount != null) {
            binding.usedText.text = CurrencyFormatter.format(amount, AppSettings.currency.code(), false, 4)
        } else {
            binding.usedText.text = "-"
        }
    }
}
