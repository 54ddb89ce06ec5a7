/*
 * Shows home screen categories as RecyclerView rows through a ListAdapter, whose diff callback
 * decides which rows change when a new list is submitted. Each view holder keeps the click and
 * retry actions given to the adapter. Binding fills the title and image according to the kind of
 * category, then attaches a ClickDispatcher built from the holder and the item that was just
 * bound.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class CategoryAdapter(
    val onCategoryClick: CategoryClickAction,
    val retryAction: RetryAction,
) : ListAdapter<HomeScreenCategory, RecyclerView.ViewHolder>(
    CategoryDiffCallback(),
) {
    class CategoryViewHolder(
        val binding: CategoryItemBinding,
        val onCategoryClick: CategoryClickAction,
        val retryAction: RetryAction,
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder = CategoryViewHolder(
        CategoryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        ),
        onCategoryClick,
        retryAction,
    )

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        /**
         * Any other ViewHolder type is left unbound.
         */
        if (holder is CategoryViewHolder) {
            val category = getItem(position)
            holder.binding.apply {
                when (category) {
                    is HomeScreenCategory.OtherCategory -> {
                        title.text = category.category.name

                        // The elvis only falls back on null, so a blank mobile URL wins over
                        // imageUrl. For example, mobileImageUrl "" with a set imageUrl still shows
                        // the placeholder.
                        val imageUrl = category.category.mobileImageUrl
                            ?: category.category.imageUrl

                        if (imageUrl.isNullOrBlank()) {
                            image.setImageResource(R.drawable.ic_category_placeholder)
                        } else {
                            image.loadImage(imageUrl)
                        }
                    }

                    is HomeScreenCategory.ForYou, HomeScreenCategory.Favorites -> {
                        title.setLabel(2132083735)
                        image.setImageResource(2131231086)
                    }
                }

                // The listener is replaced on every bind, so a recycled row dispatches its current
                // item and not an earlier one.
                clickTarget.setOnClickListener(
                    ClickDispatcher(
                        holder,
                        category,
                    ),
                )
            }
        }
    }
}
