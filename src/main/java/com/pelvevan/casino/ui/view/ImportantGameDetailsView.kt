/*
 * A card that hosts the game-details layout and fills its value and label fields from strings the
 * caller supplies. Background colour, elevation and corner radius are set once from resources at
 * construction. Every assignment to volatility redraws the volatility icon. Reels and RTP show a
 * dash for null or empty input, while the other value setters display whatever they receive.
 */
package com.pelvevan.casino.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.cardview.widget.CardView
import com.pelvevan.casino.R
import androidx.core.content.ContextCompat
import unnamed.GameDetailsBinding
import kotlin.properties.Delegates
import unnamed.VolatilityLevel

class ImportantGameDetailsView(
    context: Context,
    attrs: AttributeSet?
) : CardView(context, attrs, 0) {
    /**
     * The layout is inflated without attaching and then added by hand, so the binding wraps the
     * inflated root rather than this card. The same binding is also returned by getBinding.
     */
    @JvmField
    val binding: GameDetailsBinding = GameDetailsBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.widget_game_details, this, false).also {
            addView(it)
        }
    )

    fun getBinding(): GameDetailsBinding {
        return binding
    }

    /**
     * The observer runs only on assignment and not for the starting MEDIUM value. Until volatility
     * is first set, the icon stays as the layout defines it.
     */
    var volatility: VolatilityLevel by Delegates.observable(VolatilityLevel.MEDIUM) { _, _, it -> setVolatilityImage(it) }

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, R.color.grey7))
        cardElevation = context.resources.getDimensionPixelSize(R.dimen.game_details_elevation).toFloat()
        radius = context.resources.getDimensionPixelSize(R.dimen.card_radius_large).toFloat()
    }

    private fun setVolatilityImage(volatility: VolatilityLevel) {
        // Each level maps to its own drawable, and UNKNOWN maps to none. For example, HIGH makes
        // the icon visible with the high drawable, while UNKNOWN sets it to GONE so it takes no
        // space.
        val resId: Int? = when (volatility) {
            VolatilityLevel.LOW -> R.drawable.ic_volatility_low
            VolatilityLevel.LOW_MEDIUM -> R.drawable.ic_volatility_medium_low
            VolatilityLevel.MEDIUM -> R.drawable.ic_volatility_medium_average
            VolatilityLevel.HIGH_MEDIUM -> R.drawable.ic_volatility_medium_high
            VolatilityLevel.HIGH -> R.drawable.ic_volatility_high
            VolatilityLevel.UNKNOWN -> null
        }
        if (volatility == VolatilityLevel.UNKNOWN) {
            binding.icon.visibility = View.GONE
        } else {
            binding.icon.visibility = View.VISIBLE
            binding.icon.setImageDrawable(if (resId != null) ContextCompat.getDrawable(binding.icon.context, resId) else null)
        }
    }

    /**
     * A null value here clears the field rather than showing a dash.
     */
    fun setLines(value: String?) {
        binding.lines.text = value
    }

    fun setLinesLabel(value: String) {
        binding.linesLabel.text = value
    }

    fun setMaxBet(value: String?) {
        binding.maxBet.text = value
    }

    fun setMaxBetLabel(value: String) {
        binding.maxBetLabel.text = value
    }

    fun setMaxPayout(value: String?) {
        binding.maxPayout.text = value
    }

    fun setMaxPayoutLabel(value: String) {
        binding.maxPayoutLabel.text = value
    }

    fun setMinBet(value: String?) {
        binding.minBet.text = value
    }

    fun setMinBetLabel(value: String) {
        binding.minBetLabel.text = value
    }

    fun setReels(value: String?) {
        // For example, "5" is shown unchanged, while null or "" both become "—".
        binding.reels.text = if (value.isNullOrEmpty()) {
            "—"
        } else {
            value
        }
    }

    fun setReelsLabel(value: String) {
        binding.reelsLabel.text = value
    }

    /**
     * RTP follows the same rule as reels: null or empty input shows "—".
     */
    fun setRtp(value: String?) {
        binding.rtp.text = if (value.isNullOrEmpty()) {
            "—"
        } else {
            value
        }
    }

    fun setRtrLabel(value: String) {
        binding.rtpLabel.text = value
    }
}
