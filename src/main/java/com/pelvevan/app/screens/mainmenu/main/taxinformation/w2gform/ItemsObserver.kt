/*
 * Passes each new item list to the RecyclerView's adapter, which must be a W2gFormAdapter or the
 * cast throws.
 */
package com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform

import com.pelvevan.app.screens.mainmenu.main.taxinformation.w2gform.model.W2gFormListItem
import unnamed.W2gFormAdapter

class ItemsObserver(private val fragment: W2gFormFragment) : (List<W2gFormListItem>) -> Unit {

    override fun invoke(items: List<W2gFormListItem>) {
        (fragment.binding.recyclerView.adapter as W2gFormAdapter).submitList(items)
    }
}
