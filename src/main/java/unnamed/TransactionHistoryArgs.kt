/*
 * Navigation arguments carrying one required TransactionHistoryFilters, rebuilt from a Bundle by
 * fromBundle. Equality and hash code depend only on filters. @Keep keeps the class and its members
 * from being removed or renamed by code shrinking.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.annotation.Keep
import com.pelvevan.domain.models.transactions.TransactionHistoryFilters
import java.io.Serializable
import androidx.navigation.NavArgs

@Keep
class TransactionHistoryArgs(
    @get:Keep
    val filters: TransactionHistoryFilters
) : NavArgs {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransactionHistoryArgs) return false
        return filters == other.filters
    }

    override fun hashCode(): Int = filters.hashCode()

    /**
     * Prints under the name TransactionHistoryFiltersFragmentArgs, not this class's name.
     */
    override fun toString(): String = "TransactionHistoryFiltersFragmentArgs(filters=$filters)"

    @Suppress("ReplaceJavaStaticMethodWithKotlinAnalog")
    @Keep
    companion object {
        @Keep
        @JvmStatic
        fun fromBundle(bundle: Bundle): TransactionHistoryArgs {
            // Sets the class's own loader so that the stored filters, an app class, can be read
            // back.
            bundle.classLoader = TransactionHistoryArgs::class.java.classLoader
            val __filters: TransactionHistoryFilters?
            if (bundle.containsKey("filters")) {
                if (Parcelable::class.java.isAssignableFrom(TransactionHistoryFilters::class.java) ||
                    Serializable::class.java.isAssignableFrom(TransactionHistoryFilters::class.java)
                ) {
                    __filters = bundle.get("filters") as TransactionHistoryFilters?
                    if (__filters == null) {
                        throw IllegalArgumentException("Argument \"filters\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(TransactionHistoryFilters::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"filters\" is missing and does not have an android:defaultValue")
            }
            return TransactionHistoryArgs(__filters)
        }
    }
}
