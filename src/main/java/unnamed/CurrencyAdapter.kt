/*
 * RecyclerView adapter that shows TransactionSummaryItem rows, diffed by
 * TransactionSummaryDiffCallback. onCreateViewHolder inflates a row and looks up its four child
 * views by id. It wraps them in an ItemTransactionSummaryBinding inside a
 * TransactionSummaryViewHolder that keeps the listener. onBindViewHolder then fills the label from
 * the item's category name and sets the amount. It also attaches a click handler that gets both
 * the holder and the item to the action view.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.pelvevan.app.common.views.CurrencyWithAmountView
import com.pelvevan.featurecommon.view.CommonTextView

class CurrencyAdapter(context: Context, private val listener: TransactionSummaryListener) : ListAdapter<TransactionSummaryItem, RecyclerView.ViewHolder>(TransactionSummaryDiffCallback) {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    public override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each holder is expected to be a TransactionSummaryViewHolder, the only type
        // onCreateViewHolder builds; any other type makes this cast throw.
        holder as TransactionSummaryViewHolder
        val transaction = getItem(position) as TransactionSummaryItem
        holder.binding.label.setLabel(transaction.category.name)
        holder.binding.amount.setAmount(transaction.amount)
        ClickBinder.setOnClick(holder.binding.action, TransactionSummaryClickHandler(holder, transaction))
    }

    public override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        val holderType = TransactionSummaryViewHolder.viewType
        val layoutInflater = inflater
        val adapterListener = listener
        val view = layoutInflater.inflate(2131624118, group, false)
        // missingId is overwritten before each lookup, so when a lookup yields null, the id
        // reported below is the one that was not found.
        var missingId = 2131428097
        ViewBindingLookup.findChildViewById(missingId, view)?.let { indicator ->
            missingId = 2131428834
            (ViewBindingLookup.findChildViewById(missingId, view) as CommonTextView?)?.let { label ->
                missingId = 2131428904
                (ViewBindingLookup.findChildViewById(missingId, view) as AppCompatImageView?)?.let { action ->
                    missingId = 2131428959
                    (ViewBindingLookup.findChildViewById(missingId, view) as CurrencyWithAmountView?)?.let { amount ->
                        val layout = view as ConstraintLayout
                        val v = ItemTransactionSummaryBinding(
                            root = layout,
                            indicator = indicator,
                            label = label,
                            action = action,
                            amount = amount
                        )
                        return TransactionSummaryViewHolder(v, adapterListener)
                    }
                }
            }
        }
        // Reached only when a required child view is absent; its resource name is reported and no
        // holder is returned.
        CrashLogger.report("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }
}
