package unnamed

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.screens.auth.register.job.JobDescriptionViewModel

/**
 * The job form's address suggestions list; a tapped address goes back to [viewModel]. The personal
 * step of registration holds one with no view model for its fields' list.
 */
class JobInfoAdapter(private val viewModel: JobDescriptionViewModel? = null) :
    ListAdapter<JobInfoAdapter.Item, JobInfoAdapter.Row>(Same) {

    /** A row of the list: the lookup in progress, or one address the lookup found. */
    sealed interface Item {
        data object Placeholder : Item
        data class Entry(val suggestion: CardItem) : Item
    }

    class Row(val view: TextView) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        val item = getItem(position)
        holder.view.text = (item as? Item.Entry)?.suggestion?.let { "${it.text} ${it.description}" } ?: "…"
        holder.view.setOnClickListener { if (item is Item.Entry) viewModel?.onAddressSuggestionClicked(item) }
    }

    private object Same : DiffUtil.ItemCallback<Item>() {
        override fun areItemsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
        override fun areContentsTheSame(oldItem: Item, newItem: Item) = oldItem == newItem
    }
}
