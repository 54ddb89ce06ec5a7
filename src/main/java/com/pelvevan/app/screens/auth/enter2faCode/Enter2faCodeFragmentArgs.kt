/*
 * Rebuilds the 2FA code screen's navigation arguments from a Bundle, reading six keys in a fixed
 * order: flowType, successAction, login, password, showClose, then registrationId. The first five
 * keys must be present. If one is absent, holds null where non-null is needed, or has an
 * unsupported class, fromBundle passes a message to an ErrorReporter or StringUtils call and, if
 * that call returns, returns null instead of an object. Only registrationId has a fallback, which
 * matches the constructor default of 0.
 */
package com.pelvevan.app.screens.auth.enter2faCode

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs
import unnamed.containsArgument
import unnamed.ErrorReporter
import unnamed.StringUtils

/**
 * login and password are nullable, so a present key holding null passes through as null, unlike
 * flowType and successAction.
 */
data class Enter2faCodeFragmentArgs(
    val flowType: FlowType,
    val successAction: SuccessAction,
    val login: String?,
    val password: String?,
    val showClose: Boolean,
    val registrationId: Int = 0
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Enter2faCodeFragmentArgs? {
            // The presence of flowType is tested with containsArgument and this class, while each
            // later key uses Bundle.containsKey.
            val __flowType: FlowType?
            if (bundle.containsArgument("flowType", Enter2faCodeFragmentArgs::class.java)) {
                // The class test runs before the value is read; an enum class passes through its
                // Serializable supertype, since every Java enum implements Serializable.
                if (Parcelable::class.java.isAssignableFrom(FlowType::class.java) ||
                    Serializable::class.java.isAssignableFrom(FlowType::class.java)
                ) {
                    // The cast is nullable, so a stored null reaches the check below, while a
                    // value of another type throws ClassCastException.
                    __flowType = bundle.get("flowType") as FlowType?
                } else {
                    ErrorReporter.throwUnsupported(
                        "${FlowType::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
                // A present key holding null still stops here, because flowType is non-null in the
                // constructor.
                if (__flowType == null) {
                    StringUtils.throwIllegal("Argument \"flowType\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"flowType\" is missing and does not have an android:defaultValue")
                return null
            }
            
            // successAction goes through the same three checks as flowType: key present, class
            // storable, value non-null.
            val __successAction: SuccessAction?
            if (bundle.containsKey("successAction")) {
                if (Parcelable::class.java.isAssignableFrom(SuccessAction::class.java) ||
                    Serializable::class.java.isAssignableFrom(SuccessAction::class.java)
                ) {
                    __successAction = bundle.get("successAction") as SuccessAction?
                } else {
                    ErrorReporter.throwUnsupported(
                        "${SuccessAction::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                    )
                    return null
                }
                if (__successAction == null) {
                    StringUtils.throwIllegal("Argument \"successAction\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                StringUtils.throwIllegal("Required argument \"successAction\" is missing and does not have an android:defaultValue")
                return null
            }
            
            val __login: String?
            if (bundle.containsKey("login")) {
                __login = bundle.getString("login")
            } else {
                StringUtils.throwIllegal("Required argument \"login\" is missing and does not have an android:defaultValue")
                return null
            }
            val __password: String?
            if (bundle.containsKey("password")) {
                __password = bundle.getString("password")
            } else {
                StringUtils.throwIllegal("Required argument \"password\" is missing and does not have an android:defaultValue")
                return null
            }
            // getBoolean returns false for a present key whose value is not a Boolean, so only a
            // missing key is rejected.
            val __showClose: Boolean
            if (bundle.containsKey("showClose")) {
                __showClose = bundle.getBoolean("showClose")
            } else {
                StringUtils.throwIllegal("Required argument \"showClose\" is missing and does not have an android:defaultValue")
                return null
            }
            val __registrationId: Int
            // For example, a bundle without registrationId gives registrationId = 0.
            if (bundle.containsKey("registrationId")) {
                __registrationId = bundle.getInt("registrationId")
            } else {
                __registrationId = 0
            }
            return Enter2faCodeFragmentArgs(flowType = __flowType, successAction = __successAction, login =
                    __login, password = __password, showClose = __showClose, registrationId = __registrationId)
        }
    }
}
