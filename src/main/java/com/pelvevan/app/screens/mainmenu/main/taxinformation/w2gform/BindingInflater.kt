/*
 * Builds the W2g form binding from R.layout.fragment_w2g_form. It inflates the layout, looks up
 * each required child through ViewLookup in a fixed order, and wraps the found views in
 * FragmentW2gFormBinding. The first missing view stops the lookup, and reportBindingViewNotFound
 * logs its resource name through CrashLogger and then throws. A partly found layout therefore
 * never yields a binding.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.CrashLogger
import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.FragmentW2gFormBinding
import unnamed.ViewLookup

/**
 * Builds the binding by hand: any required view missing from the layout is reported, then the
 * inflation fails, as the base fragment needs a binding.
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentW2gFormBinding {

    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean,
    ): FragmentW2gFormBinding {
        // Always inflated unattached, so the returned view is the layout root that the binding
        // keeps; attaching is then done by hand. When attachToRoot is true, a null container makes
        // the !! throw.
        val view = inflater.inflate(R.layout.fragment_w2g_form, container, false)

        if (attachToRoot)
            container!!.addView(view)

        // Set only just before a failure report; it is never read on the success path.
        var missingId: Int

        // A view with this ID but of a different class throws ClassCastException here instead of
        // being reported. The return never completes, because reportBindingViewNotFound returns
        // Nothing.
        val tvTitle = ViewLookup.findChildById(R.id.tvTitle, view) as CommonTextView? ?: run {
            missingId = R.id.tvTitle
            return reportBindingViewNotFound(missingId, view)
        }

        val progressBar = ViewLookup.findChildById(R.id.progressBar, view) as ProgressBar? ?: run {
            missingId = R.id.progressBar
            return reportBindingViewNotFound(missingId, view)
        }

        val dateRangeText = ViewLookup.findChildById(R.id.dateRangeText, view) as CommonTextView? ?: run {
            missingId = R.id.dateRangeText
            return reportBindingViewNotFound(missingId, view)
        }

        val recyclerView = ViewLookup.findChildById(R.id.recyclerView, view) as RecyclerView? ?: run {
            missingId = R.id.recyclerView
            return reportBindingViewNotFound(missingId, view)
        }

        val swipeRefresh = ViewLookup.findChildById(R.id.swipeRefresh, view) as SwipeRefreshLayout? ?: run {
            missingId = R.id.swipeRefresh
            return reportBindingViewNotFound(missingId, view)
        }

        // Required by the layout, but not kept in the binding
        ViewLookup.findChildById(R.id.tvActionMessage, view) as CommonTextView? ?: run {
            missingId = R.id.tvActionMessage
            return reportBindingViewNotFound(missingId, view)
        }

        // The layout root must be a ConstraintLayout, or this cast throws.
        return FragmentW2gFormBinding(
            view as ConstraintLayout,
            tvTitle,
            progressBar,
            dateRangeText,
            recyclerView,
            swipeRefresh,
        )
    }

    /**
     * Logs the resource name rather than the raw integer so the report is readable, then throws.
     */
    private fun reportBindingViewNotFound(missingId: Int, view: View): Nothing {
        CrashLogger.report("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
        throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }
}
