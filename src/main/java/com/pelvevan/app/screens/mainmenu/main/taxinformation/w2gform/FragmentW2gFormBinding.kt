/*
 * Holds the views of the W-2G forms screen's layout as a ViewBinding: a title, a progress bar, the
 * date range text, and a list inside a swipe-to-refresh.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.featurecommon.view.CommonTextView

/** View binding of layout fragment_w2g_form, built by [BindingInflater]. */
class FragmentW2gFormBinding(
    private val rootView: ConstraintLayout,
    val tvTitle: CommonTextView,
    val progressBar: ProgressBar,
    val dateRangeText: CommonTextView,
    val recyclerView: RecyclerView,
    val swipeRefresh: SwipeRefreshLayout,
) : ViewBinding {
    /**
     * The constraint layout passed in is returned as the root, so the code that inflates the
     * layout attaches this view.
     */
    override fun getRoot(): View = rootView
}
