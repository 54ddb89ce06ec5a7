/*
 * Acts as the binding factory for the fragment. It inflates the layout, whose root must be a
 * ComposeView, and attaches it to the parent only on request. It then wraps that single view as
 * both the root and the composeView of the binding.
 */
package com.pelvevan.app.screens.mainmenu.main.bankaccount

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.pelvevan.app.R
import unnamed.FragmentAddBankAccountBinding

object AddBankAccountInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAddBankAccountBinding {

    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentAddBankAccountBinding {
        val source = inflater.inflate(R.layout.fragment_add_bank_account, parent, false)
        if (attachToParent) {
            parent!!.addView(source)
        }
        if (source == null) {
            throw NullPointerException("rootView")
        }
        val composeView = source as ComposeView
        return FragmentAddBankAccountBinding(composeView, composeView)
    }
}
