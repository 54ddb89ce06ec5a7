/*
 * View holder for a summary row that keeps its binding and a click handler taking a
 * TransactionSummaryViewModel.Type.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.screens.mainmenu.main.transactionsummary.TransactionSummaryViewModel

class TransactionSummaryViewHolder(
    val binding: SummaryRowBinding,
    onItemClick: SummaryRowClickHandler,
) : RecyclerView.ViewHolder(binding.root) {

    val onItemClick: (TransactionSummaryViewModel.Type) -> Unit = onItemClick
}
