/*
 * Describes one navigation step, from the deposit screen to the deposit web view screen: actionId
 * picks the route and arguments carries the three values the target screen reads. The bundle is
 * built anew on each read of arguments, storing each value under its own key as Parcelable if its
 * type implements Parcelable, else as Serializable, else failing.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.domain.models.BankId
import com.pelvevan.domain.models.deposit.DepositRequestId
import com.pelvevan.domain.models.deposit.DepositSource
import java.io.Serializable
import androidx.navigation.NavDirections
import com.pelvevan.app.R

data class ActionDepositFragmentToDepositWebViewFragment(
    val depositSource: DepositSource,
    val depositRequestId: DepositRequestId,
    val bankId: BankId,
) : NavDirections {
    override val actionId: Int get() = R.id.action_deposit_fragment_to_deposit_web_view_fragment

    override val arguments: Bundle get() {
        val bundle = Bundle()
        // The check is on the declared class, not on the value, so every call takes the same
        // branch. Parcelable wins when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(DepositSource::class.java)) {
            bundle.putParcelable("depositSource", this.depositSource)
        } else if (Serializable::class.java.isAssignableFrom(DepositSource::class.java)) {
            bundle.putSerializable("depositSource", this.depositSource as Serializable)
        } else {
            // Thrown only when arguments is read, not when the object is built.
            throw UnsupportedOperationException(DepositSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(DepositRequestId::class.java)) {
            bundle.putParcelable("depositRequestId", this.depositRequestId)
        } else if (Serializable::class.java.isAssignableFrom(DepositRequestId::class.java)) {
            bundle.putSerializable("depositRequestId", this.depositRequestId as Serializable)
        } else {
            throw UnsupportedOperationException(DepositRequestId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        if (Parcelable::class.java.isAssignableFrom(BankId::class.java)) {
            bundle.putParcelable("bankId", this.bankId)
        } else if (Serializable::class.java.isAssignableFrom(BankId::class.java)) {
            bundle.putSerializable("bankId", this.bankId as Serializable)
        } else {
            throw UnsupportedOperationException(BankId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }

        return bundle
    }
}
