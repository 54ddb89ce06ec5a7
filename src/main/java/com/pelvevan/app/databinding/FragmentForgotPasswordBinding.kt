/*
 * Exposes the views of the fragment_forgot_password layout: a FrameLayout root holding a
 * ComposeView, an AppEditText for the e-mail, a StateButton and three TextView links. inflate
 * builds the tree, attaches it if asked and hands the root to bind. bind collects every child by
 * id into the binding.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton
import unnamed.RootViewProvider

/** View binding of layout fragment_forgot_password. */
class FragmentForgotPasswordBinding private constructor(
    private val rootView: FrameLayout,
    val composeView: ComposeView,
    val emailInput: AppEditText,
    val submitButton: StateButton,
    val closeButton: TextView,
    val backButton: TextView,
    val loginLink: TextView,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentForgotPasswordBinding {
            // Inflating with attachToRoot false and then calling addView keeps one path for both
            // cases, and a given parent still supplies layout parameters.
            val root = inflater.inflate(R.layout.fragment_forgot_password, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): FragmentForgotPasswordBinding = FragmentForgotPasswordBinding(
            view as FrameLayout,
            view.findViewById(R.id.composeView),
            view.findViewById(R.id.emailInput),
            view.findViewById(R.id.submitButton),
            view.findViewById(R.id.closeButton),
            view.findViewById(R.id.backButton),
            view.findViewById(R.id.loginLink),
        )
    }
}
