/*
 * Renders a tappable filter field that shows either a hint or "hint: value" with the value in
 * bold, based on a style `Config` and a `FilterState`. It inflates its own layout, checks that
 * every required child view exists, and gives the inner container a `GradientDrawable` background
 * that `refresh` recolors and rounds. Assigning either `config` or `filterState` redraws the field
 * at once. Taps on the text and on the clear icon are passed to replaceable lambdas. As a
 * `FocusChainView`, it can also point keyboard focus at the next view.
 */
package com.pelvevan.casino.ui.view.picker

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.Space
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.text.buildSpannedString
import androidx.core.widget.ImageViewCompat
import androidx.core.view.isVisible
import com.pelvevan.casino.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.FiltersPickerFieldBinding
import unnamed.FocusChainView
import unnamed.bind

class FiltersPickerField(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(
    context,
    attrs,
    0,
    0,
), FocusChainView {

    private val binding: FiltersPickerFieldBinding
    /**
     * Default style built from resources. A property initializer writes the backing field
     * directly, so this setter does not run here and `refresh` is not reached before `binding`
     * exists. Later assignments, for example `config = config.copy(hint = "Game")`, redraw the
     * field.
     */
    var config: Config = Config(
        hint = null,
        fieldBorderWidthPx = context.resources.getDimensionPixelSize(R.dimen.field_default_border_width),
        fieldCornerRadiusPx = context.resources.getDimensionPixelSize(R.dimen.field_default_corner_radius),
        fieldNoValueBackgroundColor = ContextCompat.getColor(context, R.color.neutrals20),
        fieldNoValueBorderColor = ContextCompat.getColor(context, R.color.neutrals25),
        fieldBackgroundColor = ContextCompat.getColor(context, R.color.neutrals80),
        fieldBorderColor = ContextCompat.getColor(context, R.color.neutrals80),
        idleHintColor = ContextCompat.getColor(context, R.color.neutrals60),
        chosenHintColor = ContextCompat.getColor(context, R.color.neutrals100),
        arrowIconColor = ContextCompat.getColor(context, R.color.neutrals15),
        clearIconColor = ContextCompat.getColor(context, R.color.neutrals100 ),
    )
        set(value) {
            field = value
            refresh()
        }
    /**
     * Starts empty, showing only the hint with the arrow icon. Each assignment redraws through
     * `refresh`.
     */
    var filterState: FilterState = FilterState.EmptyFilter
        set(value) {
            field = value
            refresh()
        }
    /**
     * The click handlers set in `init` read these properties when a tap happens, so they can be
     * replaced at any time after construction.
     */
    var onClickAction: () -> Unit = {}
    var onClearAction: () -> Unit = {}

    init {
        // Inflating with this view as the root attaches the layout's children to it, which is why
        // the `findViewById` calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.filters_picker_field, this)

        // Each lookup falls back to `missingView`, which throws, so construction fails fast if the
        // layout lacks a required child.
        val layout = findViewById<ConstraintLayout>(R.id.layout) ?: missingView(R.id.layout)
        val clearIcon = findViewById<ImageView>(R.id.clear_icon) ?: missingView(R.id.clear_icon)
        val text = findViewById<CommonTextView>(R.id.text) ?: missingView(R.id.text)
        val spaceHelper = findViewById<Space>(R.id.space_helper) ?: missingView(R.id.space_helper)
        val arrowIcon = findViewById<ImageView>(R.id.arrow_icon) ?: missingView(R.id.arrow_icon)
        binding = FiltersPickerFieldBinding(
            view = this,
            layout = layout,
            clearIcon = clearIcon,
            text = text,
            arrowIcon = arrowIcon,
        )

        // Must stay a `GradientDrawable`, because `fieldContainerBackground` casts to that type on
        // every `refresh`.
        layout.background = GradientDrawable()
        // Clipping to the background's outline keeps children inside the rounded corners set from
        // `fieldCornerRadiusPx`.
        layout.outlineProvider = ViewOutlineProvider.BACKGROUND
        layout.clipToOutline = true

        binding.text.bind {
            onClickAction()
        }

        binding.clearIcon.bind {
            onClearAction()
        }

        // Makes the field itself focusable, including in touch mode, so it can join a focus chain.
        isFocusable = true
        isFocusableInTouchMode = true

        // Initial draw, once `binding` and the background are in place.
        refresh()
    }

    /**
     * Reads the drawable set in `init` instead of caching it, so every call modifies the current
     * background.
     */
    private val fieldContainerBackground: GradientDrawable
        get() = (binding.layout.background as GradientDrawable)

    private fun setChosenFilterState(chosenFilter: FilterState.Chosen) {
        // Example: hint "Game" and filter "Slots" give "Game: Slots" with only "Slots" bold. A
        // null hint gives ": Slots".
        binding.text.text = buildSpannedString {
            append(config.hint.orEmpty())
            append(": ")

            val boldSpan = StyleSpan(Typeface.BOLD)
            val start = length
            append(chosenFilter.filter)
            // The span covers just the appended value, from the length before it to the end.
            // Inclusive-exclusive means text inserted at the span's start would also be bold, but
            // text added after it would not.
            setSpan(boldSpan, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding.text.setTextColor(config.chosenHintColor)
        fieldContainerBackground.setColor(ColorStateList.valueOf(config.fieldBackgroundColor))
        fieldContainerBackground.setStroke(config.fieldBorderWidthPx, config.fieldBorderColor)
        updateIconVisibility(isValueChosen = true)
    }

    /**
     * Draws UI based on [config] and [filterState]
     * */
    fun refresh() {
        // refresh icon tints
        ImageViewCompat.setImageTintList(binding.arrowIcon, ColorStateList.valueOf(config.arrowIconColor))
        ImageViewCompat.setImageTintList(binding.clearIcon, ColorStateList.valueOf(config.clearIconColor))

        // refresh field corners
        fieldContainerBackground.cornerRadius = config.fieldCornerRadiusPx.toFloat()

        when (filterState) {
            is FilterState.EmptyFilter -> {
                binding.text.text = config.hint
                binding.text.setTextColor(config.idleHintColor)
                fieldContainerBackground.setColor(ColorStateList.valueOf(config.fieldNoValueBackgroundColor))
                fieldContainerBackground.setStroke(config.fieldBorderWidthPx, config.fieldNoValueBorderColor)
                updateIconVisibility(isValueChosen = false)
            }
            is FilterState.Chosen -> {
                // An explicit cast is needed because `filterState` is a mutable property with a
                // custom setter, so the compiler cannot smart-cast it.
                setChosenFilterState(filterState as FilterState.Chosen)
            }
        }
    }

    /**
     * Exactly one icon is visible: the arrow when no value is chosen, the clear icon when one is.
     */
    private fun updateIconVisibility(isValueChosen: Boolean) {
        binding.arrowIcon.isVisible = !isValueChosen
        binding.clearIcon.isVisible = isValueChosen
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Passes the enabled state on to the inner container. The text and icon views are not
        // changed here.
        binding.layout.isEnabled = enabled
    }

    override fun setNextFocus(nextView: View) {
        // Points down, forward and right navigation at the same view id.
        nextFocusDownId = nextView.id
        nextFocusForwardId = nextView.id
        nextFocusRightId = nextView.id
    }

    @Suppress("UnusedReceiverParameter")
    private fun <T : View> View.missingView(id: Int): T {
        error("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * All colors are ARGB ints and all sizes are in pixels. Being a data class, it is changed with
     * `copy`, and the result is then assigned to `config`.
     */
    data class Config(
        val hint: String?,
        val fieldBorderWidthPx: Int,
        val fieldCornerRadiusPx: Int,
        @ColorInt val fieldNoValueBackgroundColor: Int,
        @ColorInt val fieldNoValueBorderColor: Int,
        @ColorInt val fieldBackgroundColor: Int,
        @ColorInt val fieldBorderColor: Int,
        @ColorInt val idleHintColor: Int,
        @ColorInt val chosenHintColor: Int,
        @ColorInt val arrowIconColor: Int,
        @ColorInt val clearIconColor: Int,
    )

    /**
     * Sealed, so the `when` in `refresh` covers every case without an else branch.
     */
    sealed class FilterState {
        /**
         * Filter state in which filter has no value chosen
         * */
        object EmptyFilter : FilterState()

        /**
         * `filter` is the already-formatted text shown in bold after the hint.
         */
        data class Chosen(val filter: String) : FilterState()
    }

    companion object {
        const val UNSET_ID = 0
    }
}
