/*
 * Fragment extension helpers for short toasts, error text, colours, keyboard hiding, finding the
 * enclosing dialog host, opening the location status screen and a date picker. They resolve the
 * fragment's activity, context or view with the require calls, so the fragment must be attached
 * when they run. The date picker converts between the dialog's zero-based months and java.time's
 * one-based months.
 */
package unnamed

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import java.time.ZoneId
import java.time.ZonedDateTime

/**
 * The no-argument form always shows the same not-implemented message, looked up through
 * StringResources with the activity as context.
 */
fun Fragment.showToast() {
    val activity = requireActivity()
    Toast.makeText(activity, StringResources.getString(activity, R.string.feature_not_implemented), Toast.LENGTH_SHORT).show()
}

/** A short toast of string resource [resId]. */
fun Fragment.showToast(resId: Int) = showToast(getLocalizedString(resId))

fun Fragment.showToast(message: String) = Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()

/** The message the app shows for this error. */
fun Throwable.getErrorMessage(context: android.content.Context): String = AppErrorMessageMapper().map(context, this).orEmpty()

/** Shows the location requirements screen over the current one (the location sheet's link). */
fun showLocationRequirements(fragment: Fragment) {
    fragment.requireActivity().supportFragmentManager.beginTransaction()
        .add(android.R.id.content, LocationStatusFragment(), "location_status_fragment")
        .commit()
}

/**
 * Returns this fragment if it is a BaseBindingDialogFragment, otherwise climbs parentFragment
 * links, giving null once the chain runs out.
 */
tailrec fun Fragment.findHostAncestor(): BaseBindingDialogFragment<*, *>? = when (this) {
    is BaseBindingDialogFragment<*, *> -> this
    else -> parentFragment?.findHostAncestor()
}

fun Fragment.getFragmentColor(resId: Int) = requireContext().run { ContextCompat.getColor(this, resId) }

fun Fragment.hideKeyboard() {
    // The compat controller picks the implementation matching the running API level.
    val controller = WindowInsetsControllerCompat(requireActivity().window, requireView())
    controller.hide(WindowInsetsCompat.Type.ime())
}

fun Fragment.showDatePicker(
    date: ZonedDateTime,
    maxDate: ZonedDateTime,
    onDateSet: (ZonedDateTime) -> Unit
) {
    val context = requireActivity()

    val picker = DatePickerDialog(
        context,
        R.style.AppTheme_DatePickerDialog,
        { _, year, month, day -> onDateSet(ZonedDateTime.of(year, month + 1, day, 0, 0, 0, 0, ZoneId.systemDefault())) },
        date.year,
        date.monthValue - 1,
        date.dayOfMonth
    )
    // The dialog is its own click listener, so OK still delivers the date to onDateSet while the
    // labels come from the app's strings.
    picker.setButton(DialogInterface.BUTTON_POSITIVE, StringResources.getString(context, R.string.ok), picker)
    picker.setButton(DialogInterface.BUTTON_NEGATIVE, StringResources.getString(context, R.string.cancel), picker)
    // maxDate takes epoch milliseconds, so epoch second 1,700,000,000 becomes 1,700,000,000,000;
    // sub-second parts are dropped.
    picker.datePicker.maxDate = maxDate.toEpochSecond() * 1000

    picker.show()
}
