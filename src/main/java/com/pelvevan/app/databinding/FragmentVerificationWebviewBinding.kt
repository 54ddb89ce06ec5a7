/*
 * Binds the verification screen's layout for both ViewBinding and RootViewProvider callers. bind
 * casts the inflated root to LinearLayout and finds by id the WebView and the back button, which
 * is kept as a plain View so any view type in the layout fits the field.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_verification_webview: the back button over the verification page. */
class FragmentVerificationWebviewBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: View,
    val webView: WebView,
) : ViewBinding, RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentVerificationWebviewBinding {
            // The root is inflated detached and added only on request, with a null parent skipped.
            val root = inflater.inflate(R.layout.fragment_verification_webview, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentVerificationWebviewBinding = FragmentVerificationWebviewBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.webView),
        )
    }
}
