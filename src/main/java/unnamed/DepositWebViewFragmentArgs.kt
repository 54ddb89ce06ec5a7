/*
 * Reads the three required navigation arguments of the deposit web view screen from a Bundle and
 * wraps them in a NavArgs data class. fromBundle checks depositSource, then depositRequestId, then
 * bankId, and throws at the first problem. A returned object therefore always holds three non-null
 * values.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import java.io.Serializable
import androidx.navigation.NavArgs

data class DepositWebViewFragmentArgs(
    val depositSource: DepositSource,
    val depositRequestId: DepositRequestId,
    val bankId: BankId
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DepositWebViewFragmentArgs? {
            // The Bundle needs a class loader that can see the app's model classes before it
            // unparcels custom Parcelable values, so this is set before any get call.
            bundle.classLoader = DepositWebViewFragmentArgs::class.java.classLoader
            val __depositSource: DepositSource?
            if (bundle.containsKey("depositSource")) {
                // The check is on the declared type, not the stored value, so it gives the same
                // answer on every call. A type that is neither Parcelable nor Serializable makes
                // every call throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(DepositSource::class.java) || Serializable::class.java.isAssignableFrom(
                        DepositSource::class.java
                    )
                ) {
                    // A stored value of another type fails this cast with ClassCastException. A
                    // stored null passes the cast and is rejected just below.
                    __depositSource = bundle.get("depositSource") as DepositSource?
                } else {
                    throw UnsupportedOperationException(DepositSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present with a null value gets its own message, separate from the
                // missing-key case.
                if (__depositSource == null) {
                    throw IllegalArgumentException("Argument \"depositSource\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"depositSource\" is missing and does not have an android:defaultValue")
            }
            // Same steps as for depositSource: the key must be present, the type supported and the
            // value non-null.
            val __depositRequestId: DepositRequestId?
            if (bundle.containsKey("depositRequestId")) {
                if (Parcelable::class.java.isAssignableFrom(DepositRequestId::class.java) || Serializable::class.java.isAssignableFrom(
                        DepositRequestId::class.java
                    )
                ) {
                    __depositRequestId = bundle.get("depositRequestId") as DepositRequestId?
                } else {
                    throw UnsupportedOperationException(DepositRequestId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__depositRequestId == null) {
                    throw IllegalArgumentException("Argument \"depositRequestId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"depositRequestId\" is missing and does not have an android:defaultValue")
            }
            val __bankId: BankId?
            if (bundle.containsKey("bankId")) {
                if (Parcelable::class.java.isAssignableFrom(BankId::class.java) || Serializable::class.java.isAssignableFrom(
                        BankId::class.java
                    )
                ) {
                    __bankId = bundle.get("bankId") as BankId?
                } else {
                    throw UnsupportedOperationException(BankId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__bankId == null) {
                    throw IllegalArgumentException("Argument \"bankId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"bankId\" is missing and does not have an android:defaultValue")
            }
            // This line is reached only when all three checks pass, so the nullable return type
            // never yields null here.
            return DepositWebViewFragmentArgs(__depositSource, __depositRequestId, __bankId)
        }
    }
}
