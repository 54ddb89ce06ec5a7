/*
 * A ConstraintLayout row that shows a title, an icon and a currency amount, and can pop up an HTML
 * message under an anchor view. On construction it inflates its layout into itself and resolves
 * the children into a binding. It then applies the optional XML attributes for title and icon, and
 * finally sets its background. setAmount formats the value with the currency symbol from the
 * injected AppConfig. showHtmlPopup builds a new PopupWindow on every call, as wide as the
 * anchor's measured width.
 */
package com.pelvevan.app.screens.mainmenu.main.balanceoverview.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import java.math.BigDecimal
import androidx.viewbinding.ViewBindings
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import unnamed.AppConfig
import unnamed.BalanceOverviewItemViewBinding
import unnamed.BalanceOverviewPopupBinding
import unnamed.BalanceOverviewStyleable
import unnamed.CurrencyFormatter2

class BalanceOverviewItemView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0, 0), KoinComponent {

    /**
     * Koin's inject is lazy, so the config is first resolved when setAmount runs, not during
     * construction.
     */
    private val appConfig: AppConfig by inject()

    private val binding: BalanceOverviewItemViewBinding

    init {
        // Passing this as the root attaches the layout's children directly to this view, which is
        // where findBinding looks for them.
        LayoutInflater.from(context).inflate(R.layout.balance_overview_item_view, this)
        binding = findBinding()
        if (attrs != null) {
            val obtainStyledAttributes =
                getContext().obtainStyledAttributes(attrs, BalanceOverviewStyleable.attrs)
            // Index 1 of the styleable array holds the title; if the attribute is absent,
            // getString returns null and the title is left as laid out.
            obtainStyledAttributes.getString(1)?.let {

                setTitle(it)

            }
            // Index 0 holds the icon, and -1 means it was not set, so only a real resource id
            // reaches setIconResId.
            val resId = obtainStyledAttributes.getResourceId(0, -1)
            (if (resId == -1) null else Integer.valueOf(resId))?.let {

                setIconResId(it)

            }
            // Recycle only after every read, because the TypedArray must not be used afterwards.
            obtainStyledAttributes.recycle()
        }
        setBackgroundResource(R.drawable.bg_balance_overview_item)
    }

    /**
     * Looks up amount, icon, popupAnchor and title in that order. id is updated before each
     * lookup, so the exception names the first missing child. For example, with amount present but
     * icon absent, the message names the icon id.
     */
    private fun findBinding(): BalanceOverviewItemViewBinding {
        var id = R.id.amount
        val amount = ViewBindings.findChildViewById<View>(this, id) as CommonTextView?
        if (amount != null) {
            id = R.id.icon
            val icon = ViewBindings.findChildViewById<View>(this, id) as AppCompatImageView?
            if (icon != null) {
                id = R.id.popupAnchor
                val popupAnchor: View? = ViewBindings.findChildViewById<View>(this, id)
                if (popupAnchor != null) {
                    id = R.id.title
                    val title = ViewBindings.findChildViewById<View>(this, id) as CommonTextView?
                    if (title != null) {
                        return BalanceOverviewItemViewBinding(this, amount, icon, popupAnchor, title)
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
    }

    fun setAmount(amount: BigDecimal) {
        binding.amount.setText(CurrencyFormatter2.formatAmountWithUnit(amount, false, appConfig.currencySymbol, true))
    }

    fun setTitle(title: String) {
        binding.title.setText(title)
    }

    fun setIconResId(@DrawableRes resId: Int) {
        binding.icon.setImageResource(resId)
    }

    fun showHtmlPopup(html: String) {

        // 1. Inflate popup layout
        val binding = this.binding
        val inflater = LayoutInflater.from(context)
        val popupBinding = BalanceOverviewPopupBinding.inflate(inflater)
        // 2. Bind popup data
        popupBinding.message.apply {
            // LinkMovementMethod makes links in the parsed HTML clickable, and the transparent
            // highlight hides the tint shown when a link is tapped.
            movementMethod = LinkMovementMethod.getInstance()
            highlightColor = Color.TRANSPARENT
            text = Html.fromHtml(
                html,
                Html.FROM_HTML_MODE_LEGACY
            )
        }
        // 3. Create popup window (width matches anchor)
        val popupWidth = binding.popupAnchor.measuredWidth
        // measuredWidth is 0 until the anchor has been measured, so calling this before layout
        // gives a zero-width popup.
        val popupWindow = PopupWindow(
            popupBinding.root,
            popupWidth,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Touches outside the popup can dismiss it, and because it is not focusable, focus and
            // key events stay with the window underneath.
            isOutsideTouchable = true
            isFocusable = false
            val drawable = GradientDrawable().apply {
                cornerRadius =
                    context.resources.getDimensionPixelSize(R.dimen.popup_corner_radius).toFloat()
                setColor(
                    context.getColorStateList(
                        R.color.popup_background
                    )
                )
            }
            // The rounded GradientDrawable gives the popup its corners and colour, and the
            // elevation set next casts its shadow from this background.
            setBackgroundDrawable(drawable)
            elevation = context.resources.getDimensionPixelSize(R.dimen.popup_elevation).toFloat()
        }
        // 4. Show popup below anchor
        popupWindow.showAsDropDown(binding.popupAnchor)
    }
}
