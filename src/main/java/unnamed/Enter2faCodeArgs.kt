/*
 * Navigation directions to the 2FA code screen, carrying the flow type, success action and
 * optional login and password in a Bundle. Each read of arguments builds a fresh Bundle. A
 * constant showClose flag of true, which is not a property, is added to the bundle, the hash and
 * the text form.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import java.io.Serializable

data class Enter2faCodeArgs(
    val flowType: FlowType,
    val successAction: SuccessAction,
    val login: String?,
    val password: String?,
) : NavDirections {
    /**
     * The same fixed action id is returned whatever the arguments.
     */
    override val actionId: Int
        get() = 2131428866

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // Parcelable is checked first, so a type implementing both goes in as Parcelable.
            // Enums are Serializable and take the second branch, and any other type fails through
            // Checks.fail.
            when (flowType) {
                is Parcelable -> bundle.putParcelable("flowType", flowType)
                is Serializable -> bundle.putSerializable("flowType", flowType)
                else -> Checks.fail("${FlowType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            when (successAction) {
                is Parcelable -> bundle.putParcelable("successAction", successAction)
                is Serializable -> bundle.putSerializable("successAction", successAction)
                else -> Checks.fail("${SuccessAction::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null login or password is stored as a null string under its key.
            bundle.putString("login", login)
            bundle.putString("password", password)
            bundle.putBoolean("showClose", true)
            return bundle
        }

    /**
     * Hashes the properties in order with multiplier 31, a null counting as 0, then folds in the
     * constant true. The data-class equals still compares only the four properties.
     */
    override fun hashCode(): Int {
        var result = flowType.hashCode()
        result = result * 31 + successAction.hashCode()
        result = result * 31 + (login?.hashCode() ?: 0)
        result = result * 31 + (password?.hashCode() ?: 0)
        return result * 31 + true.hashCode()
    }

    override fun toString(): String =
        "ToEnter2faCodeFragment(flowType=$flowType, successAction=$successAction, login=$login, password=$password, showClose=true)"
}
