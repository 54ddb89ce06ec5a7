/*
 * Shows KBA questions in a RecyclerView, each row built in code as a vertical LinearLayout with
 * the question text above a RadioGroup of answers. Each bind rebuilds the buttons, and a check
 * sends onAnswer the question id with the chosen answer id.
 */
package unnamed

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** The KBA questions, each with its answers as radio buttons; a pick is reported as [KbaAnswersItem]. */
class KbaQuestionsAdapter(
    private val onAnswer: (KbaAnswersItem) -> Unit,
) : ListAdapter<KbaQuestion, KbaQuestionsAdapter.Holder>(Diff) {

    class Holder(val root: LinearLayout, val question: TextView, val answers: RadioGroup) : RecyclerView.ViewHolder(root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val context = parent.context
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        val question = TextView(context)
        val answers = RadioGroup(context)
        root.addView(question)
        root.addView(answers)
        return Holder(root, question, answers)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.question.text = item.question
        // The old listener is detached first, so changes made while the buttons are rebuilt cannot
        // reach the onAnswer call for the question that was bound before.
        holder.answers.setOnCheckedChangeListener(null)
        holder.answers.removeAllViews()
        item.answers.forEach { answer ->
            holder.answers.addView(RadioButton(holder.root.context).apply {
                // The answer id becomes the button's view id, so checkedId in the listener is the
                // answer id; two answers with the same id would clash.
                id = answer.id
                text = answer.text
            })
        }
        // RadioGroup reports -1 when its check is cleared, so only a real pick is sent.
        holder.answers.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId != -1) onAnswer(KbaAnswersItem(item.id, checkedId))
        }
    }

    private object Diff : DiffUtil.ItemCallback<KbaQuestion>() {
        override fun areItemsTheSame(oldItem: KbaQuestion, newItem: KbaQuestion) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: KbaQuestion, newItem: KbaQuestion) = oldItem == newItem
    }
}
