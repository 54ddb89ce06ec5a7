/*
 * Holds the views of one summary_row layout: the LinearLayout root, the title and amount texts,
 * and the dateRange image. inflate builds the layout and hands it to bind, which casts the root
 * and finds the three children by id.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout summary_row. */
class SummaryRowBinding private constructor(
    private val rootView: LinearLayout,
    val title: TextView,
    val amount: TextView,
    val dateRange: ImageView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): SummaryRowBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): SummaryRowBinding {
            // The layout is inflated without being attached, so the new view itself comes back as
            // the root. Attaching happens by hand on the next line when asked for, and a null
            // parent skips it.
            val root = inflater.inflate(R.layout.summary_row, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): SummaryRowBinding = SummaryRowBinding(
            view as LinearLayout,
            view.findViewById(R.id.title),
            view.findViewById(R.id.amount),
            view.findViewById(R.id.dateRange),
        )
    }
}
