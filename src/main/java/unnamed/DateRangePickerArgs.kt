/*
 * Navigation action that carries a date range picker's range and packs it into a Bundle under the
 * "range" key each time its arguments are read. Equality and hash code depend only on the range.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import java.io.Serializable

class DateRangePickerArgs(
  val range: DateRangePickerData
) : NavigationAction {
  override val actionId: Int
    get() = 2131427496
  override val arguments: Bundle?
    get() {
      val result = Bundle()
      // Parcelable is checked before Serializable, so a type that implements both is stored as a
      // Parcelable.
      if (Parcelable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
        result.putParcelable("range", this.range as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
        result.putSerializable("range", this.range as Serializable)
      } else {
        // Should the reporter return instead of throwing, the arguments come back as null.
        ErrorReporter.throwUnsupported("${DateRangePickerData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        return null
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    return other is DateRangePickerArgs && range == other.range
  }

  override fun hashCode(): Int = range.hashCode()

  override fun toString(): String = "ActionW2gFormFragmentToCommonDateRangePickerFragment(range=$range)"

}
