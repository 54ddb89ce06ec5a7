/*
 * Adapter that shows ListItem rows with a title and a selection icon. onCreateViewHolder inflates
 * the row and builds an ItemBinding, onBindViewHolder fills it from the item at the position, and
 * DiffCallback diffs submitted lists by itemId, then by equality.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.pelvevan.featurecommon.view.CommonTextView

class ItemListAdapter<T>(
    context: Context,
    private val clickListener: (ListItem<T>) -> Unit,
) : ListAdapter<ItemListAdapter.ListItem<T>, ViewHolder>(ItemListAdapter.DiffCallback<T>()) {

    private val inflater = LayoutInflater.from(context)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only ItemViewHolder.
        val vh = holder as ItemViewHolder<T>
        val item: ListItem<T> = getItem(position)

        with(vh.binding) {
            title.text = item.displayName
            title.setTextColor(
                DialogHelper.getColor(ViewHolderContext.contextOf(vh), 0x7f060499)
            )

            // Selected and unselected items get different drawables.
            val iconRes =
                if (item.selected) 0x7f0802ad else 0x7f0802ac

            icon.setImageDrawable(
                DialogHelper.getDrawable(ViewHolderContext.contextOf(vh), iconRes)
            )
            ImageTinter.tint(
                icon,
                DialogHelper.getColor(ViewHolderContext.contextOf(vh), 0x7f0604c9)
            )

            // The lambda captures this bind's item, so a click reports the item the row showed at
            // its last bind.
            root.bind {
                vh.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = inflater.inflate(
            0x7f0e00b0, parent, false
        )

        // missingId follows the lookup in progress, so the error names the first missing view: the
        // title's ID, or the icon's ID if only the icon is absent.
        var missingId = 0x7f0b0324
        val title = ViewFinder.find(0x7f0b0324, view) as CommonTextView?
        if (title != null) {
            missingId = 0x7f0b04e4
            val icon = ViewFinder.find(0x7f0b04e4, view) as ImageView?
            if (icon != null) {
                val ai_generated_binding =
                    ItemBinding(
                        view as ConstraintLayout,
                        title,
                        icon
                    )

                return ItemViewHolder(ai_generated_binding, clickListener)
            }
        }

        // No value follows this call, so it must not return normally.
        ViewBindingErrors.missingView(
            "Missing required view with ID: ".plus(
                view.resources.getResourceName(
                    missingId
                )
            )
        )
    }

    class ItemViewHolder<T>(
        val binding: ItemBinding,
        onItemClick: (ListItem<T>) -> Unit,
    ) : ViewHolder(binding.root) {
        /**
         * Called with the bound row's item when the row is clicked.
         */
        val onItemClick: (ListItem<T>) -> Unit = onItemClick
    }

    /**
     * Equality covers all four ListItem fields, so an item with the same itemId but a flipped
     * selected is rebound in place rather than removed and reinserted.
     */
    class DiffCallback<T> : DiffUtil.ItemCallback<ListItem<T>>() {
        override fun areItemsTheSame(
            oldItem: ListItem<T>, newItem: ListItem<T>
        ): Boolean = oldItem.itemId == newItem.itemId

        override fun areContentsTheSame(
            oldItem: ListItem<T>, newItem: ListItem<T>
        ): Boolean = oldItem == newItem
    }

    data class ListItem<T>(
        val item: T,
        val selected: Boolean,
        val itemId: Int,
        val displayName: String,
    )
}
