/*
 * Shows Prediction items in a RecyclerView, diffing list updates with PredictionDiffCallback and
 * inflating one ItemPredictionBinding per view holder. Each bound row shows its item's title and
 * subtitle in textColor and gets a new ItemClickListener holding its position, the item and this
 * adapter.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat

class ItemAdapter(
    @JvmField val listener: FetchPlaceAddressHandler
) : ListAdapter<Prediction, RecyclerView.ViewHolder>(PredictionDiffCallback()) {

    /**
     * A color resource id, not a color; each bind resolves it against the row's context through
     * ContextCompat.
     */
    @ColorRes
    @JvmField
    val textColor =  R.color.black

    @JvmField
    val clickHandler = MapsPredictionItemSelectedHandler(this)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PredictionViewHolder(
            ItemPredictionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The cast holds because onCreateViewHolder only creates PredictionViewHolder instances.
        with((holder as PredictionViewHolder).binding) {

            title.text = item.title
            subtitle.text = item.subtitle

            title.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    textColor
                )
            )
            subtitle.setTextColor(
                ContextCompat.getColor(
                    holder.itemView.context,
                    textColor
                )
            )
            holder.itemView.setOnClickListener(ItemClickListener(position, item, this@ItemAdapter))
        }
    }
}
