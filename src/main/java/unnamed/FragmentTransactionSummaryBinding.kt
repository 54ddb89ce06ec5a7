/*
 * Binds the fragment_transaction_summary layout: a LinearLayout root with a date range label, a
 * SwipeRefreshLayout and a RecyclerView. One getRoot serves both ViewBinding and RootViewProvider.
 * Both inflate forms end in bind.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R

/** View binding of layout fragment_transaction_summary. */
class FragmentTransactionSummaryBinding private constructor(
    private val rootView: LinearLayout,
    val dateRange: TextView,
    val refresh: SwipeRefreshLayout,
    val recycler: RecyclerView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * This shorthand inflates with no parent, so the root gets no parent-derived layout params
         * and stays detached.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentTransactionSummaryBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTransactionSummaryBinding {
            val root = inflater.inflate(R.layout.fragment_transaction_summary, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * Casts the root to LinearLayout, which throws ClassCastException for any other root type,
         * then looks up the three children under it.
         */
        @JvmStatic
        fun bind(view: View): FragmentTransactionSummaryBinding = FragmentTransactionSummaryBinding(
            view as LinearLayout,
            view.findViewById(R.id.dateRange),
            view.findViewById(R.id.refresh),
            view.findViewById(R.id.recycler),
        )
    }
}
