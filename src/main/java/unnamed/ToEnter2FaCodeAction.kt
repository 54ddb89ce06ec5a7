/*
 * Navigation directions to the 2FA code destination, carrying a flow type and a success action,
 * while login and password are fixed to null, showClose to false and registrationId to 0. The
 * arguments getter builds a new Bundle on each read. equals, hashCode and toString treat the four
 * fixed values as constants, so two actions with the same flow type and success action are equal
 * and hash alike.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.pelvevan.app.screens.auth.enter2faCode.FlowType
import com.pelvevan.app.screens.auth.enter2faCode.SuccessAction
import java.io.Serializable

class ToEnter2FaCodeAction(
    val flowType: FlowType,
    val successAction: SuccessAction,
) : NavDirections {
    /**
     * NavDirections uses this resource id to pick the navigation action to run.
     */
    override val actionId = R.id.toEnter2FaCode

    /**
     * Each argument goes in as Parcelable if its class implements it, else as Serializable. If
     * neither applies, ErrorReporter.report throws, so no partial Bundle is passed on.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The check is made on the declared class, not on the instance, so every instance of a
            // given type takes the same branch.
            if (Parcelable::class.java.isAssignableFrom(FlowType::class.java)) {
                result.putParcelable("flowType", flowType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FlowType::class.java)) {
                result.putSerializable("flowType", flowType as Serializable)
            } else {
                ErrorReporter.report(FlowType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(SuccessAction::class.java)) {
                result.putParcelable("successAction", successAction as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(SuccessAction::class.java)) {
                result.putSerializable("successAction", successAction as Serializable)
            } else {
                ErrorReporter.report(
                    SuccessAction::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.",
                )
            }
            // These four keys always receive the same fixed values, whatever the constructor
            // arguments are.
            result.putString("login", null)
            result.putString("password", null)
            result.putBoolean("showClose", false)
            result.putInt("registrationId", 0)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ToEnter2FaCodeAction) {
            return false
        }
        // Only the two constructor fields are compared, since every other argument is constant.
        return flowType == other.flowType && successAction == other.successAction
    }

    override fun hashCode(): Int {
        // flowType's hash is the first term, multiplied by 31 before successAction is added.
        var result = flowType.hashCode() * 31
        // 29791 = 31^3: folds in the null login and password
        result = HashUtil.combineHash((successAction.hashCode() + result) * 29791, 31, false)
        // 0.hashCode() is 0, matching the fixed registrationId, so adding it leaves the result
        // unchanged.
        return 0.hashCode() + result
    }

    override fun toString(): String {
        return "ToEnter2FaCode(flowType=$flowType, successAction=$successAction, login=null, password=null, showClose=false, registrationId=0)"
    }
}
