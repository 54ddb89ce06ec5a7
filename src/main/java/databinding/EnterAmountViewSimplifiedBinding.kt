/*
 * inflate merges the layout's field into parent and looks it up there by id. The binding's root is
 * therefore the caller's parent, and the field is the first view in parent carrying that id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import com.pelvevan.app.R
import com.pelvevan.app.common.views.AppEditText
import unnamed.RootViewProvider

/** View binding of layout enter_amount_view_simplified (a merge layout: its field joins the given parent). */
class EnterAmountViewSimplifiedBinding private constructor(
    private val rootView: ViewGroup,
    val enterAmountTextView: AppEditText,
) : RootViewProvider {
    override fun getRoot(): ViewGroup = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): EnterAmountViewSimplifiedBinding {
            inflater.inflate(R.layout.enter_amount_view_simplified, parent)
            return EnterAmountViewSimplifiedBinding(parent, parent.findViewById(R.id.enterAmountTextView))
        }
    }
}
