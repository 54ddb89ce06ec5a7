/*
 * Navigation action that packs a code mode, a flow mode and a code into a Bundle for the toCode
 * destination. It always writes null for the data and token arguments. Each typed argument is
 * stored as Parcelable or as Serializable, depending on what its declared class implements. If a
 * class implements neither, an error is reported and no bundle is returned. Equality covers only
 * the three constructor values, while the hash also folds in constants for the two null arguments.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import com.pelvevan.app.screens.auth.multiselect.login.CodeMode
import com.pelvevan.app.screens.auth.multiselect.login.FlowMode
import com.pelvevan.domain.models.auth.DokobitReceivePin
import java.io.Serializable

/**
 * ToCodeDestination
 *
 * Navigation action to the code screen together with its arguments.
 */
class ToCodeDestination(
    val mode: CodeMode,
    val flow: FlowMode,
    val code: String,
) : NavigationAction {
    override val layoutId: Int
        get() = R.id.toCode

    override fun toBundle(): Bundle? {
        val result = Bundle()
        val modeDef = CodeMode::class.java
        // The check uses the declared class, not the runtime value, so Parcelable wins when a type
        // implements both.
        if (Parcelable::class.java.isAssignableFrom(modeDef)) {
            result.putParcelable("mode", mode as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(modeDef)) {
            result.putSerializable("mode", mode as Serializable)
        } else {
            ErrorReporter.report(modeDef.name + " must implement Parcelable or Serializable or must be an Enum.")
            // A null result gives the destination no arguments at all, and the steps after this
            // one are skipped.
            return null
        }

        val flowDef = FlowMode::class.java
        if (Parcelable::class.java.isAssignableFrom(flowDef)) {
            result.putParcelable("flow", flow as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(flowDef)) {
            result.putSerializable("flow", flow as Serializable)
        } else {
            ErrorReporter.report(flowDef.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }

        // data is always null, yet its type check still runs, so the key is written with the
        // matching putter.
        val dataDef = DokobitReceivePin::class.java
        if (Parcelable::class.java.isAssignableFrom(dataDef)) {
            result.putParcelable("data", null as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(dataDef)) {
            result.putSerializable("data", null as Serializable?)
        } else {
            ErrorReporter.report(dataDef.name + " must implement Parcelable or Serializable or must be an Enum.")
            return null
        }

        result.putString("code", code)
        // token is stored as a null String, so the key is present even though it has no value.
        result.putString("token", null)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ToCodeDestination) return false
        return mode == other.mode &&
            flow == other.flow &&
            code == other.code
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + flow.hashCode()
        // Both constant terms are 0, so with the null arguments the hash depends only on mode,
        // flow and code, in that order of weighting.
        result = 31 * result + 0 // DokobitReceivePin is null
        result = 31 * result + code.hashCode()
        result = 31 * result + 0.hashCode() // token is null
        return result
    }

    override fun toString(): String =
        "ToCode(mode=$mode, flow=$flow, data=${null}, code=$code, token=${null})"
}
