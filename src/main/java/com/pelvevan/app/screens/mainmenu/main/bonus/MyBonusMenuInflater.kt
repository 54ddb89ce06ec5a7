/*
 * Builds the bonus menu binding by hand: it inflates fragment_my_bonus_menu, attaches it if asked,
 * checks that the compose view, scroll container and title exist, and wraps the root and the
 * compose view in FragmentMyBonusMenuBinding.
 */
package com.pelvevan.app.screens.mainmenu.main.bonus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.pelvevan.app.R
import com.pelvevan.featurecommon.view.CommonTextView
import unnamed.FragmentMyBonusMenuBinding
import unnamed.ViewBindingErrors
import unnamed.ViewFinder.findChildViewById

object MyBonusMenuInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentMyBonusMenuBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMyBonusMenuBinding {
        // Inflating with attachToParent false leaves the attaching to the next line; when
        // attachToParent is true the parent must be non-null, or the !! throws.
        val rootView = inflater.inflate(R.layout.fragment_my_bonus_menu, parent, false)
        if (attachToParent) parent!!.addView(rootView)
        // If the view under this ID has another type, the cast throws ClassCastException; if the
        // view is missing, ViewBindingErrors.fail receives the ID's resource name.
        val composeView = findChildViewById<View>(R.id.contentComposeView, rootView) as ComposeView?
        if (composeView == null) {
            ViewBindingErrors.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.contentComposeView)))
        }
        val scrollContainer = findChildViewById<View>(R.id.scrollContainer, rootView) as NestedScrollView?
        if (scrollContainer == null) {
            ViewBindingErrors.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.scrollContainer)))
        }
        val title = findChildViewById<View>(R.id.title, rootView) as CommonTextView?
        if (title == null) {
            ViewBindingErrors.fail("Missing required view with ID: ".plus(rootView.resources.getResourceName(R.id.title)))
        }
        return FragmentMyBonusMenuBinding(
          rootView as ConstraintLayout,
          composeView,
        )
    }
}
