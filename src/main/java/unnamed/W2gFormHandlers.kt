package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvevan.app.R
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.W2gFormFragment
import com.pelvevan.domain.models.transactions.DateRange
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem
import kotlin.jvm.internal.Ref

/** Shows the list's refresh spinner while a page loads. */
class LoadingObserver(private val fragment: W2gFormFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        fragment.binding.swipeRefresh.isRefreshing = loading
    }
}

/** Shows the progress over the list while a form's PDF is fetched. */
class SubmittingObserver(private val fragment: W2gFormFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(submitting: Boolean) {
        fragment.binding.progressBar.isVisible = submitting
    }
}

/** Marks the period text while its start-day picker is open. */
class StartPickerObserver(private val fragment: W2gFormFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        fragment.binding.dateRangeText.isActivated = open
    }
}

/** Marks the period text while its end-day picker is open. */
class EndPickerObserver(private val fragment: W2gFormFragment, private val kind: Int) : (Boolean) -> Unit {
    override fun invoke(open: Boolean) {
        fragment.binding.dateRangeText.isSelected = open
    }
}

/** Pull to refresh reloads the forms from the first page. */
class RefreshListener(private val fragment: W2gFormFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() = fragment.viewModel.refresh()
}

/** A tap on the period opens the date range picker. */
class DateRangeClickListener(private val fragment: W2gFormFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) = fragment.viewModel.onDateRangeClick()
}

/** The range the picker sends back under "rangeKey". */
class DateRangeResultListener(private val fragment: W2gFormFragment) : (String, Bundle) -> Unit {
    override fun invoke(key: String, bundle: Bundle) {
        (bundle.get("rangeKey") as? DateRange)?.let(fragment.viewModel::onDateRangeSelected)
    }
}

/** A click listener that ignores a repeat tap within the debounce window. */
fun View.setOnThrottledClickListener(listener: View.OnClickListener) =
    ClickListeners.setDebouncedClickListener(this) { listener.onClick(this) }

/** Asks for the next page once the last rows come into view. [lastRequested] keeps the last count asked at. */
class PaginationScrollListener(
    private val lastRequested: Ref.ObjectRef<Int?>,
    private val onNearEnd: (Int) -> Unit,
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val layout = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = layout.itemCount
        if (count > 0 && layout.findLastVisibleItemPosition() >= count - 3 && lastRequested.element != count) {
            lastRequested.element = count
            onNearEnd(layout.findLastVisibleItemPosition())
        }
    }
}

/** The W-2G forms: date, win and a download button each, or a line saying there are none. */
class W2gFormAdapter(private val onDownload: (W2gFormListItem.Form) -> Unit) :
    ListAdapter<W2gFormListItem, W2gFormAdapter.Holder>(Diff) {

    class Holder(val root: LinearLayout, val text: TextView, val download: Button) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val text = TextView(context).apply { layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f) }
        val download = Button(context).apply { setText(R.string.w2g_download) }
        root.addView(text)
        root.addView(download)
        return Holder(root, text, download)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        when (val item = getItem(position)) {
            is W2gFormListItem.Form -> {
                holder.text.text = listOfNotNull(item.title, item.date?.toLocalDate()?.toString(),
                    item.amount?.let { CurrencyFormatter2.formatAmount(it, false) }).joinToString("  ")
                holder.download.isVisible = true
                ClickListeners.setDebouncedClickListener(holder.download) { onDownload(item) }
            }
            W2gFormListItem.Empty -> {
                holder.text.setText(R.string.w2g_forms_empty)
                holder.download.isVisible = false
            }
        }
    }

    private object Diff : DiffUtil.ItemCallback<W2gFormListItem>() {
        override fun areItemsTheSame(oldItem: W2gFormListItem, newItem: W2gFormListItem) =
            oldItem == newItem || (oldItem is W2gFormListItem.Form && newItem is W2gFormListItem.Form && oldItem.betId == newItem.betId)
        override fun areContentsTheSame(oldItem: W2gFormListItem, newItem: W2gFormListItem) = oldItem == newItem
    }
}

/** A plain error dialog with [message] and an OK button. */
fun showErrorDialog(context: Context, message: String) {
    AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show()
}
