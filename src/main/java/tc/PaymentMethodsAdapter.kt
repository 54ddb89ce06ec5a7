package tc

import android.graphics.ColorMatrixColorFilter
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cd.PaymentMethodItem
import coil.ImageLoader
import coil.request.ImageRequest
import unnamed.ClickListeners

/**
 * The withdrawal methods as tiles of their logos; the chosen one is shown whole, the others
 * faded. A tap hands the tile's item to [paymentMethodSelected]. With
 * [invertColorsForWhiteIcons] the logos (white on the brand's dark art) are drawn inverted.
 */
class PaymentMethodsAdapter(
    private val paymentMethodSelected: (PaymentMethodItem) -> Unit,
    private val invertColorsForWhiteIcons: Boolean,
) : ListAdapter<PaymentMethodItem, PaymentMethodsAdapter.Holder>(Diff) {

    class Holder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(ImageView(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adjustViewBounds = true
        })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.image.alpha = if (item.isSelected) 1f else 0.5f
        holder.image.colorFilter = if (invertColorsForWhiteIcons) ColorMatrixColorFilter(INVERT) else null
        val context = holder.image.context
        ImageLoader(context).enqueue(ImageRequest.Builder(context).data(item.paymentMethod.iconUrl).target(holder.image).build())
        ClickListeners.setDebouncedClickListener(holder.image) { paymentMethodSelected(item) }
    }

    private object Diff : DiffUtil.ItemCallback<PaymentMethodItem>() {
        override fun areItemsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem) =
            oldItem.paymentMethod.id == newItem.paymentMethod.id

        override fun areContentsTheSame(oldItem: PaymentMethodItem, newItem: PaymentMethodItem) = oldItem == newItem
    }

    private companion object {
        val INVERT = floatArrayOf(
            -1f, 0f, 0f, 0f, 255f,
            0f, -1f, 0f, 0f, 255f,
            0f, 0f, -1f, 0f, 255f,
            0f, 0f, 0f, 1f, 0f,
        )
    }
}
