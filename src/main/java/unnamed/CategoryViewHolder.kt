/*
 * Wraps a category row's binding and click callback for a RecyclerView, under view type 0.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class CategoryViewHolder(
    val binding: CategoryItemBinding,
    val onItemClick: (CategoryListItem.Category) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        @JvmField
        val viewType: Int = 0
    }
}
