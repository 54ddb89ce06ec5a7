package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Build
import android.widget.Toast
import androidx.fragment.app.Fragment
import java.time.ZonedDateTime

fun Fragment.showToast() {
    val activity = requireActivity()
    Toast.makeText(activity, getString(activity, 2132083245), Toast.LENGTH_SHORT).show()
}

/**
 * Climbs parent fragments until a BaseBindingDialogFragment is found; null when none is.
 */
tailrec fun Fragment.findHostAncestor(): BaseBindingDialogFragment<*, *>? = when (this) {
    is BaseBindingDialogFragment<*, *> -> this
    else -> parentFragment?.findHostAncestor()
}

fun Fragment.getFragmentColor(resId: Int) = requireContext().run { ColorUtils2.getColor(this, resId) }

fun Fragment.applyLightSystemBars() {
    val window = requireActivity().window
    val helper = DecorViewHelper(requireView())
    val sdk = Build.VERSION.SDK_INT
    // Picks the controller matching the running API level.
    val controller = if (sdk >= 35) {
        InsetsController.Impl35(window, helper)
    } else if (sdk >= 30) {
        InsetsController.Impl30(window, helper)
    } else {
        InsetsController.ImplLegacy(window, helper)
    }
    controller.hide(8)
}

fun Fragment.showDatePicker(
    date: ZonedDateTime,
    maxDate: ZonedDateTime,
    onDateSet: (ZonedDateTime) -> Unit
) {
    val context = requireActivity()

    val picker = DatePickerDialog(
        context,
        2132148243,
        DatePickerListener(onDateSet),
        date.year,
        date.monthValue - 1,
        date.dayOfMonth
    )
    picker.setButton(DialogInterface.BUTTON_POSITIVE, getString(context, 2132083767), picker)
    picker.setButton(DialogInterface.BUTTON_NEGATIVE, getString(context, 2132082905), picker)
    // DatePicker expects epoch milliseconds; sub-second precision is dropped.
    picker.datePicker.maxDate = maxDate.toEpochSecond() * 1000

    picker.show()
}
