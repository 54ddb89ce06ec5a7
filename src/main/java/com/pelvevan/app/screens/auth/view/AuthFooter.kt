/*
 * Inflates the auth_footer layout into this LinearLayout, binds its views through AuthFooterRoot
 * and sets the destination view's text to the footer label.
 */
package com.pelvevan.app.screens.auth.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import com.pelvevan.app.R

import unnamed.AuthFooterRoot
import unnamed.AuthNavigationEvent
import unnamed.StringResources

class AuthFooter(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs, 0) { val binding: AuthFooterRoot

    init {
        // Inflating with this as parent must come first, so bind finds the footer's child views
        // inside this layout.
        LayoutInflater.from(context).inflate(R.layout.auth_footer, this)
        binding = AuthFooterRoot.bind(this)
        binding.authFooterDestination.setText(StringResources.getString(context,
                R.string.auth_footer_label))
    }

    // The listener is accepted but not attached to any view.
    fun setNavigationListener(listener: (AuthNavigationEvent) -> Unit) {
    }
}
