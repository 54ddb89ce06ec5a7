/*
 * Navigation direction to R.id.toRange that carries a single DateRangePickerData argument under
 * the key "range".
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavDirections
import android.os.Parcelable
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import java.io.Serializable

data class ToRangeDirection(
    val range: DateRangePickerData
) : NavDirections {
    override val actionId: Int
        get() = R.id.toRange

    override val arguments: Bundle
        get() {
            // Each read of arguments builds a fresh Bundle.
            val result = Bundle()
            // The checks test the class rather than the instance, so Parcelable wins whenever the
            // type implements both.
            if (Parcelable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
                result.putParcelable("range", range as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
                result.putSerializable("range", range as Serializable)
            } else {
                // When neither interface applies, only the error report happens and the Bundle is
                // returned without a "range" entry.
                ErrorReporter.reportUnsupported("${DateRangePickerData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Prints as ToRange rather than the class name.
     */
    override fun toString(): String {
        return "ToRange(range=$range)"
    }
}
