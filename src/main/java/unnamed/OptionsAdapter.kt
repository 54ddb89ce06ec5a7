/*
 * Shows a list of OptionItem questions, each as a text above a radio group of answers, and reports
 * the picked answer to callback as a KbaAnswersItem. onCreateViewHolder inflates the item layout
 * and checks its views once per holder. onBindViewHolder sets the text and rebuilds the group's
 * buttons from item.options on every bind. ListAdapter compares items with OptionItemDiffCallback.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.pelvevan.app.common.views.AppRadioButton
import com.pelvevan.featurecommon.view.CommonTextView

class OptionsAdapter(private val callback: (KbaAnswersItem) -> Unit) :
    ListAdapter<OptionItem, RecyclerView.ViewHolder>(OptionItemDiffCallback()) {

    class OptionsViewHolder(
        val binding: ItemOptionsBinding,
        val onOptionSelected: (KbaAnswersItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * attachToRoot is false because RecyclerView adds the item view itself.
         */
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_options, parent, false)
        // Every child of the layout must be present; otherwise the first missing id is reported
        var missingId = 2131428361
        if (view.findViewById<AppRadioButton?>(2131428361) != null) {
            missingId = 2131428362
            if (view.findViewById<AppRadioButton?>(2131428362) != null) {
                missingId = R.id.options
                val radioGroup = view.findViewById<RadioGroup?>(R.id.options)
                if (radioGroup != null) {
                    missingId = R.id.text
                    val text = view.findViewById<CommonTextView?>(R.id.text)
                    if (text != null) {
                        // The root is cast to ConstraintLayout, so the layout's root view must be
                        // one.
                        val binding = ItemOptionsBinding(view as ConstraintLayout, radioGroup, text)
                        return OptionsViewHolder(binding, callback)
                    }
                }
            }
        }
        /**
         * Reached only when a lookup above returned null, and missingId then holds that lookup's
         * id.
         */
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is OptionsViewHolder -> {
                val item = getItem(position)
                holder.binding.text.text = item.text


                // Radio buttons added by an earlier bind are removed first, so a rebound holder
                // shows only this item's options.
                holder.binding.options.clearCheck()
                // Walks from the end so that removing a child does not shift the children not yet
                // visited.
                for (i in holder.binding.options.childCount - 1 downTo 0) {
                    val childId = holder.binding.options.getChildAt(i).id
                    // The two buttons looked up in onCreateViewHolder are kept, and every other
                    // child was added by an earlier bind.
                    if (childId != 2131428361 && childId != 2131428362) holder.binding.options.removeViewAt(i)
                }
                // Adds one button per map entry. The entry's value is both the label and the
                // reported answer, and the key is not used.
                for (option in item.options.entries) {
                    val radioButton = AppRadioButton(holder.context!!)
                    radioButton.setText(option.value)
                    // A click reports the question text and this option's value, not its position.
                    radioButton.forceOnClick = {
                        holder.onOptionSelected(
                            KbaAnswersItem(
                                question = item.text?.toString(),
                                answer = option.value
                            )
                        )
                    }
                    radioButton.buttonTintList =
                        radioButton.context.getColorStateList(R.color.selector_deposit_custom_amount)
                    radioButton.setPadding(radioButton.context.resources.getDimensionPixelSize(R.dimen.margin_microX2), 0, 0, 0)
                    radioButton.setTextColor(
                        radioButton.context.getColor(R.color.textColorPrimary))
                    holder.binding.options.addView(radioButton)
                }

            }
            else -> {
            }
        }
    }
}
