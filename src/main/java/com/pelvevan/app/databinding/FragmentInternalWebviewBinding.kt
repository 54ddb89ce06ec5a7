/*
 * Gives typed access to the fragment_internal_webview layout. Its FrameLayout root holds a
 * WebView, a title TextView and five children kept only as plain Views. inflate creates the tree
 * and leaves every lookup to bind, so both ways of creating the binding fill it the same way.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_internal_webview: the bar (back, title, close) over the page, its PDF container and loading view. */
class FragmentInternalWebviewBinding private constructor(
    private val rootView: FrameLayout,
    val backButton: View,
    val titleView: TextView,
    val closeButton: View,
    val webView: WebView,
    val pdfContainer: View,
    val loadingView: View,
    val fab: View,
) : ViewBinding, RootViewProvider {
    /**
     * This single override returns the FrameLayout root to callers of both ViewBinding and
     * RootViewProvider.
     */
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentInternalWebviewBinding {
            val root = inflater.inflate(R.layout.fragment_internal_webview, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * pdfContainer is looked up by the snake_case id pdf_container, unlike the other ids here.
         */
        @JvmStatic
        fun bind(view: View): FragmentInternalWebviewBinding = FragmentInternalWebviewBinding(
            view as FrameLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.titleView),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.webView),
            view.findViewById(R.id.pdf_container),
            view.findViewById(R.id.loadingView),
            view.findViewById(R.id.fab),
        )
    }
}
