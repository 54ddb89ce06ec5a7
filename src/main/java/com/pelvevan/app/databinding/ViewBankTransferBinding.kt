/*
 * Binds the bank transfer section. bind casts the root to LinearLayout and finds by id the header
 * container, its title image and the expandable container.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout view_bank_transfer: the bank transfer's header, its arrow and its details. */
class ViewBankTransferBinding private constructor(
    private val rootView: LinearLayout,
    val headerContainer: LinearLayout,
    val titleImageView: ImageView,
    val expandableContainer: LinearLayout,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ViewBankTransferBinding {
            // Detached inflation lends the parent's layout params; the view is attached only when
            // attachToParent is set and the parent is not null.
            val root = inflater.inflate(R.layout.view_bank_transfer, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        @JvmStatic
        fun bind(view: View): ViewBankTransferBinding = ViewBankTransferBinding(
            view as LinearLayout,
            view.findViewById(R.id.headerContainer),
            view.findViewById(R.id.titleImageView),
            view.findViewById(R.id.expandableContainer),
        )
    }
}
