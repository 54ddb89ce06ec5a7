/*
 * Suspending step that looks up the focus view for the view model's picker field and layout among
 * the fragment's phone pickers, then hands it to the edit-text focus helper.
 */
package unnamed

import android.view.View
import com.pelvevan.featurecommon.view.CommonPickerField

class ShowPickerEffect(
    @JvmField val fragment: RegisterPersonalFragment
) {
    suspend fun invokeSuspend(scope: CoroutineScope) {
        val owner = fragment
        val pickers = owner.phonePickers()

        // Both casts need the view model to implement PickerOwnerState; if it doesn't, a
        // ClassCastException is thrown.
        val pickerField: CommonPickerField = (owner.viewModel as PickerOwnerState).pickerLayout.pickerField
        val pickerLayout = (owner.viewModel as PickerOwnerState).pickerLayout

        // Move focus to the picker's view, if there is one
        val view: View? = pickers.findFocusView(pickerField, pickerLayout)

        if (view != null) {
            AppHelpers.focusAppEditText(view)
        }
    }
}
