package unnamed

import android.content.Context
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.domain.models.user.limits.ActiveLimitData
import com.pelvevan.featurecommon.view.CommonTextView

/*
 * The rows of ActiveLimitsAdapter (the limits put to the player for reaffirmation), written from
 * the adapter: the row's binding, its holder and the two taps it reports.
 */

/** What a tap on a row's action icon does with the row's limit. */
typealias LimitClickListener = (ActiveLimitData) -> Unit

/** What a tap on a row's info icon does with the row's limit. */
typealias LimitInfoClickListener = (ActiveLimitData) -> Unit

/** View binding of layout item_active_limit. */
class ItemActiveLimitBinding(
    private val rootView: ConstraintLayout,
    val actionIcon: AppCompatImageView,
    val valueText: CommonTextView,
    val infoIcon: AppCompatImageView,
    val titleText: CommonTextView,
    val periodText: CommonTextView,
    val dateText: CommonTextView,
) : RootViewProvider {
    override fun getRoot(): View = rootView
}

class ActiveLimitViewHolder(
    val binding: ItemActiveLimitBinding,
    val onLimitClick: LimitClickListener,
    val onInfoClick: LimitInfoClickListener,
) : RecyclerView.ViewHolder(binding.root) {

    /** A row's line: its label, then its value. */
    fun labeled(label: String, value: String): String = "$label: $value"
}

/** The context of a row's view. */
object HolderContext {
    @JvmStatic
    fun of(holder: RecyclerView.ViewHolder): Context = holder.itemView.context
}

/** A tap on the row's action icon: the holder's limit listener gets the row's limit. */
class ActionIconClick(private val holder: ActiveLimitViewHolder, private val data: ActiveLimitData) : () -> Unit {
    override fun invoke() = holder.onLimitClick(data)
}

/** A tap on the row's info icon: the holder's info listener gets the row's limit. */
class InfoIconClick(private val holder: ActiveLimitViewHolder, private val data: ActiveLimitData) : () -> Unit {
    override fun invoke() = holder.onInfoClick(data)
}

/** Rows are the same limit when their activation codes match. */
class ActiveLimitDiffCallback : DiffUtil.ItemCallback<ActiveLimitData>() {
    override fun areItemsTheSame(oldItem: ActiveLimitData, newItem: ActiveLimitData) = oldItem.activationCode == newItem.activationCode
    override fun areContentsTheSame(oldItem: ActiveLimitData, newItem: ActiveLimitData) = oldItem == newItem
}
