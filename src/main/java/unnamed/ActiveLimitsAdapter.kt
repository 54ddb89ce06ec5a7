/*
 * Shows a list of active user limits in a RecyclerView. onCreateViewHolder inflates one row
 * layout, looks up its seven views and wraps them in a binding held by ActiveLimitViewHolder, and
 * onBindViewHolder fills that binding from one ActiveLimitData item. Titles, period names and
 * value formats are picked by the ordinal of the item's type and period enums. The two icons of
 * every row get throttled click handlers that carry the holder and the current item, and the two
 * constructor listeners are handed to each holder.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.featurecommon.view.CommonTextView
import java.math.BigDecimal
import unnamed.ClickListeners as ClickThrottle
import unnamed.StringResources as Texts

/**
 * Items are compared through ActiveLimitDiffCallback, so each submitted list is diffed against the
 * old one rather than redrawn whole.
 */
class ActiveLimitsAdapter(
    val onLimitClick: LimitClickListener,
    val onInfoClick: LimitInfoClickListener,
) : ListAdapter<ActiveLimitData, RecyclerView.ViewHolder>(ActiveLimitDiffCallback()) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns ActiveLimitViewHolder or throws.
        val viewHolder = holder as ActiveLimitViewHolder
        val data = getItem(position)
        val binding = viewHolder.binding
        val type = data.type
        // The last limit type carries its own name, the others use fixed titles
        val title = when (type.ordinal) {
            0 -> Texts.getString(HolderContext.of(viewHolder), R.string.deposit_limit)
            1 -> Texts.getString(HolderContext.of(viewHolder), R.string.loss_limit)
            2 -> Texts.getString(HolderContext.of(viewHolder), R.string.limit_type_time)
            3 -> Texts.getString(HolderContext.of(viewHolder), R.string.limit_type_session)
            4 -> Texts.getString(HolderContext.of(viewHolder), R.string.limit_type_wager)
            else -> data.typeName
        }
        binding.titleText.text = title
        val periodLabel = Texts.getString(HolderContext.of(viewHolder), R.string.limit_period_label)
        val context = HolderContext.of(viewHolder)
        // Ordinal 1 reads as week and 2 as month; 0 and any other ordinal fall back to day.
        val periodRes = when (data.period.ordinal) {
            1 -> R.string.limit_amount_week
            2 -> R.string.limit_amount_month
            else -> R.string.limit_amount_day
        }
        val periodValue = Texts.getString(context, periodRes)
        binding.periodText.text = viewHolder.labeled(periodLabel, periodValue)
        val dateLabel = Texts.getString(HolderContext.of(viewHolder), R.string.limit_date_label)
        val dateValue = formatPickerDate(data.requestedDate)
        binding.dateText.text = viewHolder.labeled(dateLabel, dateValue)
        val amount: BigDecimal = data.amount
        // Time limits are shown in hours, all other limits as amounts
        val formattedValue = if (type.ordinal == 4) {
            CurrencyFormatter2.formatAmountWithSuffix(amount, "h")
        } else {
            CurrencyFormatter2.formatAmount(amount, false)
        }
        val valueLabel = Texts.getString(HolderContext.of(viewHolder), R.string.amount)
        binding.valueText.text = viewHolder.labeled(valueLabel, formattedValue)
        // Listeners are set on every bind, not once at creation, so a recycled holder's icons act
        // on the item bound now instead of the one it showed before.
        ClickThrottle.setOnClick(binding.actionIcon, ActionIconClick(viewHolder, data))
        ClickThrottle.setOnClick(binding.infoIcon, InfoIconClick(viewHolder, data))
    }

    /**
     * Each lookup first stores its id in missingId, so the first lookup that returns null ends the
     * chain and the exception names that id. For example, a layout without infoIcon ends in
     * "Missing required view with ID: " followed by the infoIcon resource name. The binding is
     * built only when all seven views are found.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val limitClick = onLimitClick
        val infoClick = onInfoClick
        val context: Context = parent.context
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.item_active_limit, parent, false)
        var missingId = R.id.actionIcon
        val actionIcon = BindingViews.find(R.id.actionIcon, view) as AppCompatImageView?
        if (actionIcon != null) {
            missingId = R.id.dateText
            val valueText = BindingViews.find(R.id.dateText, view) as CommonTextView?
            if (valueText != null) {
                missingId = R.id.infoIcon
                val infoIcon = BindingViews.find(R.id.infoIcon, view) as AppCompatImageView?
                if (infoIcon != null) {
                    missingId = R.id.limitLayout
                    if (BindingViews.find(R.id.limitLayout, view) as ConstraintLayout? != null) {
                        missingId = R.id.periodText
                        val titleText = BindingViews.find(R.id.periodText, view) as CommonTextView?
                        if (titleText != null) {
                            missingId = R.id.titleText
                            val periodText = BindingViews.find(R.id.titleText, view) as CommonTextView?
                            if (periodText != null) {
                                missingId = R.id.valueText
                                val dateText = BindingViews.find(R.id.valueText, view) as CommonTextView?
                                if (dateText != null) {
                                    // The limitLayout lookup is only checked for presence; its
                                    // view is not passed here, and the inflated root is passed in
                                    // its place.
                                    val binding = ItemActiveLimitBinding(
                                        view as ConstraintLayout,
                                        actionIcon,
                                        valueText,
                                        infoIcon,
                                        titleText,
                                        periodText,
                                        dateText
                                    )
                                    return ActiveLimitViewHolder(binding, limitClick, infoClick)
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
