/*
 * Holds the fragment_main_menu_help_upload tree: a FrameLayout root with a form View, three
 * HelpUploadView entries, a StateButton and three more Views. The companion offers only inflate,
 * which builds the tree and constructs the binding directly. So this binding cannot wrap a view
 * inflated elsewhere.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.pelvevan.app.R
import com.pelvevan.app.common.views.StateButton
import com.pelvevan.app.screens.mainmenu.main.help.upload.HelpUploadView
import unnamed.RootViewProvider

/**
 * View binding of layout fragment_main_menu_help_upload (HelpUploadFragment): the form with the
 * identity, address and payment documents and its send and close buttons, the retry button, the
 * progress.
 */
class FragmentMainMenuHelpUploadBinding private constructor(
    private val rootView: FrameLayout,
    val uploadForm: View,
    val idState: HelpUploadView,
    val domiciliationState: HelpUploadView,
    val paymentState: HelpUploadView,
    val submit: StateButton,
    val close: View,
    val retry: View,
    val progress: View,
) : RootViewProvider {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMainMenuHelpUploadBinding {
            // attachToRoot stays false, so the parent only supplies layout parameters; with
            // attachToParent true but a null parent, the tree is built and returned unattached.
            val root = inflater.inflate(R.layout.fragment_main_menu_help_upload, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments go by position, and the three HelpUploadView lookups share a type, so
            // their order alone decides which view each property holds.
            return FragmentMainMenuHelpUploadBinding(
                root as FrameLayout,
                root.findViewById(R.id.uploadForm),
                root.findViewById(R.id.idState),
                root.findViewById(R.id.domiciliationState),
                root.findViewById(R.id.paymentState),
                root.findViewById(R.id.submit),
                root.findViewById(R.id.close),
                root.findViewById(R.id.retry),
                root.findViewById(R.id.progress),
            )
        }
    }
}
