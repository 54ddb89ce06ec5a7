package utils

import android.app.DatePickerDialog
import android.app.Dialog
import androidx.fragment.app.Fragment
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.WeakHashMap

/** The dialogs a screen opens (the view-based personal-info step's birth-date picker), closed together when it pauses. */
object DialogHelper {
    private val open = WeakHashMap<Fragment, MutableList<Dialog>>()

    /** Closes every dialog [fragment] opened through this helper that is still showing. */
    fun dismissAll(fragment: Fragment) {
        open.remove(fragment)?.forEach { it.dismiss() }
    }

    /** A date picker between [minDate] and [maxDate]; [callback] gets the picked day (at the day's start), or null when closed without one. */
    fun showDatePicker(fragment: Fragment, minDate: ZonedDateTime, maxDate: ZonedDateTime, callback: (ZonedDateTime?) -> Unit) {
        var picked = false
        val start = maxDate
        val dialog = DatePickerDialog(fragment.requireContext(), { _, year, month, day ->
            picked = true
            callback(ZonedDateTime.of(year, month + 1, day, 0, 0, 0, 0, ZoneId.systemDefault()))
        }, start.year, start.monthValue - 1, start.dayOfMonth)
        dialog.datePicker.minDate = minDate.toInstant().toEpochMilli()
        dialog.datePicker.maxDate = maxDate.toInstant().toEpochMilli()
        dialog.setOnDismissListener {
            open[fragment]?.remove(dialog)
            if (!picked) callback(null)
        }
        open.getOrPut(fragment) { mutableListOf() }.add(dialog)
        dialog.show()
    }
}
