/*
 * Wraps the fragment_register_selection layout, a LinearLayout root with five plain View children.
 * The binding is created only by inflate, which looks each child up by id right after inflating.
 */
package com.pelvevan.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pelvevan.app.R
import unnamed.RootViewProvider

/** View binding of layout fragment_register_selection: the multiselect registration's ways in. */
class FragmentRegisterSelectionBinding private constructor(
    private val rootView: LinearLayout,
    val closeButton: View,
    val smartId: View,
    val credentials: View,
    val mSignature: View,
    val loginButton: View,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentRegisterSelectionBinding {
            val root = inflater.inflate(R.layout.fragment_register_selection, parent, false)
            if (attachToParent) parent?.addView(root)
            // All five properties are typed View, so any order compiles; only following the
            // constructor's parameter order binds closeButton, smartId, credentials, mSignature
            // and loginButton to their own ids.
            return FragmentRegisterSelectionBinding(
                root as LinearLayout, root.findViewById(R.id.closeButton), root.findViewById(R.id.smartId),
                root.findViewById(R.id.credentials), root.findViewById(R.id.mSignature), root.findViewById(R.id.loginButton),
            )
        }
    }
}
