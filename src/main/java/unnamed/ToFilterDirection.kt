/*
 * Navigation direction for the global filter-transactions action, carrying the filters under the
 * key "filters"; equality and hashing use only the filters.
 */
package unnamed

import androidx.navigation.NavDirections
import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import java.io.Serializable

class ToFilterDirection(val filters: TransactionHistoryFilters) : NavDirections {

    override fun getActionId(): Int {
        return R.id.action_global_filter_transactions
    }

    override fun getArguments(): Bundle? {
        val bundle = Bundle()
        // The type test is on the filters class, so the branch is the same on every call, and
        // Parcelable is tried before Serializable.
        when {
            Parcelable::class.java.isAssignableFrom(TransactionHistoryFilters::class.java) -> {
                bundle.putParcelable("filters", filters as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(TransactionHistoryFilters::class.java) -> {
                bundle.putSerializable("filters", filters as Serializable)
            }
            else -> {
                // Here null is returned after the error is reported, not an empty bundle, so
                // callers of getArguments must cope with a missing bundle.
                ErrorReporter.fail(
                    TransactionHistoryFilters::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
                )
                return null
            }
        }
        return bundle
    }

    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ToFilterDirection -> return false
            filters != other.filters -> return false
            else -> return true
        }
    }

    override fun hashCode(): Int {
        return filters.hashCode()
    }

    override fun toString(): String {
        return "ToFilter(filters=$filters)"
    }
}
