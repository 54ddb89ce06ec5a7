/*
 * Navigation directions to R.id.navigateToVerifyFlow. getArguments packs flowType and
 * successAction, as Parcelable or Serializable depending on their class, with login and two fixed
 * values. The password is always null and showClose is always true. Because those two are fixed,
 * equals compares only the three constructor fields, while hashCode still folds in the constants.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import java.io.Serializable

class EnterTwoFactorArgs(
    val flowType: FlowType,
    val successAction: SuccessAction,
    val login: String?
) : Directions {
    override val actionId: Int
        get() = R.id.navigateToVerifyFlow

    override fun getArguments(): Bundle? {
        val result = Bundle()
        // Parcelable is checked before Serializable, so a type that is both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
            result.putParcelable(
                "flowType",
                this.flowType as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
            result.putSerializable(
                "flowType",
                this.flowType as? Serializable
            )
        } else {
            // If the type is neither, the problem goes to ErrorReporter.unsupported and the whole
            // argument bundle becomes null, not just this entry.
            ErrorReporter.unsupported(
                FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            return null
        }
        if (Parcelable::class.java.isAssignableFrom(SuccessAction::class.java)) {
            result.putParcelable(
                "successAction",
                this.successAction as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(SuccessAction::class.java)) {
            result.putSerializable(
                "successAction",
                this.successAction as? Serializable
            )
        } else {
            ErrorReporter.unsupported(
                SuccessAction::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
            return null
        }
        // A null login is stored as an explicit null under "login".
        result.putString("login", this.login)
        result.putString("password", null)
        result.putBoolean("showClose", true)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EnterTwoFactorArgs) {
            return false
        }
        return this.flowType == other.flowType
                && this.successAction == other.successAction
                && this.login == other.login
    }

    override fun hashCode(): Int {
        var result = flowType.hashCode() * 31
        result = (successAction.hashCode() + result) * 31
        // Multiplying by 961 (31 × 31) takes in the null password as 0, then adds the hash of true
        // (1231). With a null login the result is ((h(flowType) × 31 + h(successAction)) × 31) ×
        // 961 + 1231.
        result = (result + (login?.hashCode() ?: 0)) * 961
        return true.hashCode() + result
    }

    override fun toString(): String =
        "ActionForgotPasswordFragmentToEnter2FaCodeFragment(flowType=$flowType, successAction=$successAction, login=$login, password=null, showClose=true)"
}
