/*
 * Holds the views of the registration's personal data layout: the root scroll view, the back and
 * next buttons, and the nested personal data fields.
 */
package unnamed

import androidx.core.widget.NestedScrollView
import com.pelvevan.app.common.views.StateButton

/** View binding of layout fragment_register_personal_data (RegisterPersonalBindingInflater binds it). */
class PickerOwnerState(
    private val rootView: NestedScrollView,
    val backButton: StateButton,
    val nextButton: StateButton,
    val personalData: PersonalDataState,
    val scrollView: NestedScrollView,
) : RootViewProvider {
    /**
     * Narrows the return type to NestedScrollView, so callers need no cast.
     */
    override fun getRoot(): NestedScrollView = rootView
}
