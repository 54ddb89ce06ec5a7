/*
 * Lays out up to six amount chips filled from configured deposit suggestions and reports the
 * tapped amount through onAmountButtonClicked. Property initializers run top to bottom: uiConfig,
 * the amount list, the binding and both style-dependent backgrounds all exist before init wires
 * the buttons. Tapping a chip first resets every chip to the default background and label colour,
 * then highlights the tapped one, so one chip looks selected at a time. Callers can clear the
 * highlight with the two public apply methods, and setEnabled cascades to the chips.
 */
package com.pelvevan.app.screens.mainmenu.main.deposit.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import com.pelvevan.app.databinding.ViewAmountSuggestionsBinding
import java.math.BigDecimal
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppSettings
import unnamed.CurrencyFormatter2
import unnamed.UiConfig

@SuppressLint("ClickableViewAccessibility")
class AmountSuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), KoinComponent {

    private val uiConfig by inject<UiConfig>()
    /**
     * Reads the list under the "UNDEFINED" key; if that key is absent the list is empty and init
     * hides all six chips.
     */
    private val suggestedAmounts = uiConfig.depositAmountSuggestions["UNDEFINED"]?.map {
        it.toBigDecimal()
    } ?: emptyList()

    /**
     * The click listener reads this property when a tap happens, so a callback assigned after
     * construction still receives the amount.
     */
    var onAmountButtonClicked: (BigDecimal) -> Unit = { }

    private val binding: ViewAmountSuggestionsBinding =
        ViewAmountSuggestionsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * V1 and V2 swap the same two drawables between selected and default, so the border marks
     * selection in V1 and the unselected state in V2. The !! throws if a drawable cannot be
     * loaded.
     */
    private val selectedBackground: Drawable =
        when (uiConfig.casinoTagStyle) {
            UiConfig.CasinoTagStyle.V1 ->
                context.getDrawable(R.drawable.background_with_rounded_all_corners_24_and_border)!!
            UiConfig.CasinoTagStyle.V2 ->
                context.getDrawable(R.drawable.background_with_rounded_all_corners_24)!!
            UiConfig.CasinoTagStyle.V3 ->
                context.getDrawable(R.drawable.background_common_fully_round_light)!!
        }

    private val defaultBackground: Drawable =
        when (uiConfig.casinoTagStyle) {
            UiConfig.CasinoTagStyle.V1 ->
                context.getDrawable(R.drawable.background_with_rounded_all_corners_24)!!
            UiConfig.CasinoTagStyle.V2 ->
                context.getDrawable(R.drawable.background_with_rounded_all_corners_24_and_border)!!
            UiConfig.CasinoTagStyle.V3 ->
                context.getDrawable(R.drawable.background_common_fully_round)!!
        }

    /**
     * Chips pair with amounts by index: with four amounts, chips one to four show formatted values
     * and chips five and six become GONE; amounts past the sixth are never shown.
     */
    init {
        getSuggestionViews(binding).forEachIndexed { index, button ->
            val amount = suggestedAmounts.getOrNull(index)
            if (amount == null) {
                button.visibility = View.GONE
            } else {
                button.text = CurrencyFormatter2.formatAmountWithUnit(amount, true, AppSettings.currency(), false)
                button.setOnClickListener {
                    setSelectedBackground(it)
                    onAmountButtonClicked(amount)
                }
            }
        }
    }

    private fun setBackground(view: View) {
        view.background = selectedBackground
    }

    /**
     * Resetting all chips before styling the clicked one keeps the previous selection from staying
     * highlighted.
     */
    private fun setSelectedBackground(view: View) {
        applyDefaultBackgrounds()
        setBackground(view)

        applyDefaultTextColors()
        // The cast holds because getSuggestionViews returns only views that setTextColor is
        // already called on as TextViews.
        setTextColor(view as TextView)
    }

    private fun setTextColor(view: TextView) {
        view.setTextColor(context.getColor(R.color.chips_selected_label))
    }

    /**
     * Also applies to hidden chips, which has no visible effect while they stay GONE.
     */
    fun applyDefaultBackgrounds() {
        getSuggestionViews(binding).forEach {
            it.background = defaultBackground
        }
    }

    fun applyDefaultTextColors() {
        getSuggestionViews(binding).forEach {
            it.setTextColor(context.getColor(R.color.chips_default_label))
        }
    }

    /**
     * ViewGroup.setEnabled does not reach child views, so each chip is enabled or disabled
     * explicitly.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        getSuggestionViews(binding).forEach { textView ->
            textView.isEnabled = enabled
        }
    }

    companion object {

        // Suggestion buttons in display order
        private fun getSuggestionViews(binding: ViewAmountSuggestionsBinding) = listOf(
            binding.firstSuggestionButton,
            binding.secondSuggestionButton,
            binding.thirdSuggestionButton,
            binding.fourthSuggestionButton,
            binding.fifthSuggestionButton,
            binding.sixthSuggestionButton
        )
    }
}
