/*
 * Shows SummaryRow values in a RecyclerView. Each row inflates a SummaryRowBinding, takes its
 * title from the row type's label resource and its amount from CurrencyFormatter2, and sends the
 * row's type through the view holder when its info icon is tapped. ListAdapter compares submitted
 * lists with Diff.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

/** The rows of the transaction summary: a label and an amount, with an info icon for the tooltip. */
class SummaryRowAdapter(
    private val context: Context,
    private val onInfoClick: SummaryRowClickHandler,
) : ListAdapter<SummaryRow, TransactionSummaryViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionSummaryViewHolder =
        TransactionSummaryViewHolder(SummaryRowBinding.inflate(LayoutInflater.from(parent.context), parent, false), onInfoClick)

    override fun onBindViewHolder(holder: TransactionSummaryViewHolder, position: Int) {
        val row = getItem(position)
        holder.binding.title.text = StringResources.getString(context, row.type.labelResId)
        holder.binding.amount.text = CurrencyFormatter2.formatAmount(row.amount, false)
        ClickBinder.bind(holder.binding.dateRange) { holder.onItemClick(row.type) }
    }

    private object Diff : DiffUtil.ItemCallback<SummaryRow>() {
        /**
         * Rows count as the same item when their types match, so a type whose amount changes is
         * rebound in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: SummaryRow, newItem: SummaryRow) = oldItem.type == newItem.type
        override fun areContentsTheSame(oldItem: SummaryRow, newItem: SummaryRow) = oldItem == newItem
    }
}
