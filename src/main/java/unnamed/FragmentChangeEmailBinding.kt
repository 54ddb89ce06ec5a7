/*
 * Holds views looked up elsewhere: the LinearLayout root, both email fields and the continue
 * button. It does no inflation or lookup itself, and getRoot returns that root.
 */
package unnamed

import android.widget.LinearLayout
import com.pelvevan.app.common.views.AppEditText
import com.pelvevan.app.common.views.StateButton

/** View binding of layout fragment_change_email, built by ChangeEmailFragment's inflater. */
class FragmentChangeEmailBinding(
    private val rootView: LinearLayout,
    val emailInput: AppEditText,
    val continueButton: StateButton,
    val confirmEmailInput: AppEditText,
) : RootViewProvider {
    override fun getRoot(): LinearLayout = rootView
}
