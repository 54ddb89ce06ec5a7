package unnamed

import android.view.View
import com.pelvevan.featurecommon.view.CommonPickerField

// Moves focus from the picker field to the next focusable view, if there is one.
internal fun pickerSuspendLambda(host: RegisterPersonalFragment): suspend a82.() -> Unit = {
    val focusHelper = host.fieldBinder
    val genderPicker: CommonPickerField = (host.getBinding() as PickerOwnerState).form.pickerField
    val form = (host.getBinding() as PickerOwnerState).form
    val nextFocusable: View? = focusHelper.findNextFocusableView(
        genderPicker,
        form
    )

    if (nextFocusable != null) {
        // Skipped when no later focusable view exists, leaving focus where it is.
        AppHelpers.focusAppEditText(nextFocusable)
    }
}
