/*
 * Describes a navigation action that carries a FlowType, a SuccessAction, an optional login and
 * password, and a registration id. The navigation library reads actionId and arguments from it,
 * and arguments builds a fresh Bundle on every read. Equality and hashing cover the five
 * constructor values, while showClose is always written as true.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import java.io.Serializable

class LoginToEnter2faCodeAction(val flowType: FlowType, val successAction: SuccessAction, val login: String?, val password: String?, val registrationId: Int) : NavDirections {
    override val actionId: Int get() = R.id.action_login_to_enter2faCode

    override val arguments: Bundle get() {
        val result: Bundle = Bundle()
        // The choice is made from the declared FlowType class, not the runtime instance:
        // Parcelable is preferred, Serializable is the fallback, and when the class implements
        // neither, ErrorReporter is told and the value is still stored as Serializable.
        if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
            result.putParcelable("flowType", this.flowType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                ErrorReporter.reportError(FlowType::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("flowType", this.flowType as Serializable?)
        }

        // Same rule as for flowType, applied under the key successAction.
        if (Parcelable::class.java.isAssignableFrom(SuccessAction::class.java)) {
            result.putParcelable("successAction", this.successAction as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SuccessAction::class.java)) {
                ErrorReporter.reportError(SuccessAction::class.java.getName() + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("successAction", this.successAction as Serializable)
        }

        // A null login or password is stored as a null entry under its key.
        result.putString("login", this.login)
        result.putString("password", this.password)
        // showClose has no constructor parameter and is fixed to true for this action.
        result.putBoolean("showClose", true)
        result.putInt("registrationId", this.registrationId)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is LoginToEnter2faCodeAction) {
            return false
        } else {
            val action = other
            // showClose is left out because it never varies.
            if (this.flowType == action.flowType && this.successAction == action.successAction && this.login == action.login && this.password == action.password && this.registrationId == action.registrationId) {
                return true
            } else {
                return false
            }
        }
    }

    override fun hashCode(): Int {
        var result = this.flowType.hashCode()
        result = result * 31 + this.successAction.hashCode()
        // A null login or password adds 0 instead of a hash.
        result = result * 31 + (if (this.login != null) this.login.hashCode() else 0)
        result = result * 31 + (if (this.password != null) this.password.hashCode() else 0)
        result = HashUtil.combineHash(result * 31, 31, true)
        return result + this.registrationId
    }

    override fun toString(): String {
        val builder = StringBuilder()
        builder.append("ActionLoginFragmentToEnter2faCodeFragment(flowType=")
        builder.append(this.flowType)
        builder.append(", successAction=")
        builder.append(this.successAction)
        builder.append(", login=")
        builder.append(this.login).append(", password=").append(this.password).append(", showClose=true, registrationId=")
        return IntStringAppender.appendIntAndString(builder, this.registrationId, ")")
    }
}
