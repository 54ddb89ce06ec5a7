/*
 * Creates the enter-bonus-code binding: it inflates fragment_bonus_code, attaches the root to the
 * parent when asked, and throws NullPointerException if the compose view is missing.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus.bonuscode

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvevan.app.R
import androidx.viewbinding.ViewBindings
import unnamed.FragmentBonusCodeBinding

object EnterBonusCodeInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentBonusCodeBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentBonusCodeBinding {
        val rootView = inflater.inflate(R.layout.fragment_bonus_code, parent, false)

        if (attachToParent)
            // A non-null parent is required whenever attachToParent is true, since the inflate
            // call above never attaches.
            parent!!.addView(rootView)

        // A missing composeView is reported as the generated bindings do.
        val composeView = ViewBindings.findChildViewById<ComposeView>(rootView, R.id.composeView)
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.composeView)}")

        // The root is cast to ConstraintLayout, so a layout with any other root type throws
        // ClassCastException here.
        return FragmentBonusCodeBinding(
            rootView as ConstraintLayout,
            composeView
        )
    }
}
