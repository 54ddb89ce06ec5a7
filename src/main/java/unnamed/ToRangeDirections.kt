/*
 * Navigation directions from the transaction history submenu to the range fragment. The chosen
 * DateRangePickerData is carried in the argument bundle under the key "range". Equality, hashing
 * and the string form all depend only on that range.
 */
package unnamed

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.mainmenu.main.transactionhistory.range.DateRangePickerData
import java.io.Serializable

class ToRangeDirections(
    val range: DateRangePickerData
) : NavDirections {
    override val actionId: Int = R.id.action_transactionHistorySubmenuFragment_to_transactionHistoryRangeFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is on the declared class, not the runtime value. Parcelable is preferred
            // over Serializable.
            if (Parcelable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
                result.putParcelable("range", this.range as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(DateRangePickerData::class.java)) {
                result.putSerializable("range", this.range as Serializable)
            } else {
                // If DateRangePickerData is neither Parcelable nor Serializable, the getter
                // returns whatever `ErrorReporter.reportUnsupportedType` produces instead of a
                // bundle.
                return ErrorReporter.reportUnsupportedType(DateRangePickerData::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Only `range` is compared, which matches `hashCode`, so equal directions hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToRangeDirections) return false
        if (range != other.range) return false
        return true
    }

    override fun hashCode(): Int {
        return range.hashCode()
    }

    override fun toString(): String {
        return "ToRange(range=$range)"
    }
}
