/*
 * Wraps the fragment_credentials layout, a LinearLayout root, and exposes its back, close, login
 * and terms views and its two AppEditText fields as typed properties. inflate builds the tree and
 * passes the root to bind, which looks each child up by id once. After that, the binding only
 * holds those references.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import unnamed.RootViewProvider

/** View binding of layout fragment_credentials. */
class FragmentCredentialsBinding private constructor(
    private val rootView: LinearLayout,
    val backButton: TextView,
    val closeButton: TextView,
    val usernameField: AppEditText,
    val passwordField: AppEditText,
    val loginButton: StateButton,
    val termsText: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCredentialsBinding {
            // attachToRoot is false, so the parent only supplies layout parameters and the next
            // line decides whether to attach; a null parent with attachToParent true leaves the
            // view detached.
            val root = inflater.inflate(R.layout.fragment_credentials, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentCredentialsBinding = FragmentCredentialsBinding(
            view as LinearLayout,
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.usernameField),
            view.findViewById(R.id.passwordField),
            view.findViewById(R.id.loginButton),
            view.findViewById(R.id.termsText),
        )
    }
}
