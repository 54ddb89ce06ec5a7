/*
 * Binds the title header layout: inflate creates it, and bind casts the root to LinearLayout and
 * finds its image and title by id.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout title_header_view: the header's image and its clickable title. */
class TitleHeaderViewBinding private constructor(
    private val rootView: LinearLayout,
    val image: ImageView,
    val title: TextView,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): TitleHeaderViewBinding {
            // Detached inflation; the view is added by hand only when asked.
            val root = inflater.inflate(R.layout.title_header_view, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }

        /**
         * The title field is looked up by the id headerTitle, not title, so renaming either the
         * field or the id means changing this line.
         */
        @JvmStatic
        fun bind(view: View): TitleHeaderViewBinding =
            TitleHeaderViewBinding(view as LinearLayout, view.findViewById(R.id.image), view.findViewById(R.id.headerTitle))
    }
}
