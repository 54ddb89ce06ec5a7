/*
 * Rebuilds navigation arguments for a code screen from a Bundle. fromBundle reads mode, flow,
 * data, code and token in that order, and every key must be present. Mode, flow and code must also
 * be non-null, while data and token may hold null. When a check fails it calls
 * StringUtils.throwIllegal or ErrorReporter.reportError and then returns null, so a caller sees
 * null only if those helpers return normally.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin
import java.io.Serializable
import androidx.navigation.NavArgs

data class CodeFragmentArgs(
    val mode: CodeMode,
    val flow: FlowMode,
    val data: DokobitReceivePin?,
    val code: String,
    val token: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CodeFragmentArgs? {
            // The class loader is set before any read so the Bundle can unmarshal the app's own
            // Parcelable or Serializable types for mode, flow and data.
            bundle.setClassLoader(CodeFragmentArgs::class.java.classLoader)
            val __mode: CodeMode?
            if (bundle.containsKey("mode")) {
                // The check is made on the declared class, not on the stored value, so it gives
                // the same answer on every call; the else branch runs only if CodeMode fits
                // neither interface.
                if (Parcelable::class.java.isAssignableFrom(CodeMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(CodeMode::class.java)
                ) {
                    // bundle.get is untyped; the nullable cast still throws ClassCastException if
                    // the key holds a non-null value of another type.
                    __mode = bundle.get("mode") as CodeMode?
                    if (__mode == null) {
                        StringUtils.throwIllegal("Argument \"mode\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    ErrorReporter.reportError(
                        CodeMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"mode\" is missing and does not have an android:defaultValue")
                return null
            }
            val __flow: FlowMode?
            if (bundle.containsKey("flow")) {
                if (Parcelable::class.java.isAssignableFrom(FlowMode::class.java) ||
                    Serializable::class.java.isAssignableFrom(FlowMode::class.java)
                ) {
                    __flow = bundle.get("flow") as FlowMode?
                    if (__flow == null) {
                        StringUtils.throwIllegal("Argument \"flow\" is marked as non-null but was passed a null value.")
                        return null
                    }
                } else {
                    ErrorReporter.reportError(
                        FlowMode::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"flow\" is missing and does not have an android:defaultValue")
                return null
            }
            val __data: DokobitReceivePin?
            if (bundle.containsKey("data")) {
                if (Parcelable::class.java.isAssignableFrom(DokobitReceivePin::class.java) ||
                    Serializable::class.java.isAssignableFrom(DokobitReceivePin::class.java)
                ) {
                    // Unlike mode and flow, a stored null is accepted here; only the key itself is
                    // required.
                    __data = bundle.get("data") as DokobitReceivePin?
                } else {
                    ErrorReporter.reportError(
                        DokobitReceivePin::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"data\" is missing and does not have an android:defaultValue")
                return null
            }
            val __code: String?
            if (bundle.containsKey("code")) {
                // Any non-null String passes, including an empty one; only a null value is
                // rejected.
                __code = bundle.getString("code")
                if (__code == null) {
                    StringUtils.throwIllegal("Argument \"code\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"code\" is missing and does not have an android:defaultValue")
                return null
            }
            val __token: String?
            if (bundle.containsKey("token")) {
                // getString returns null for a stored null, which is kept because token, like
                // data, is nullable even though its key is required.
                __token = bundle.getString("token")
            } else {
                StringUtils.throwIllegal("Required argument \"token\" is missing and does not have an android:defaultValue")
                return null
            }
            // The !! assertions hold because every null path above returned early; data and token
            // pass through exactly as read.
            return CodeFragmentArgs(__mode!!, __flow!!, __data, __code!!, __token)
        }
    }
}
