/*
 * Navigation arguments for the personal details screen, built from a Bundle by fromBundle. Each
 * absent key falls back to the constructor's default: false, null and false.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs
import android.os.Parcelable
import com.pelvevan.domain.models.auth.LoginData
import java.io.Serializable

/**
 * Navigation arguments read from an argument bundle.
 */
internal data class PersonalDetailsFragmentArgs(
  val showNavigation: Boolean = false,
  val loginData: LoginData? = null,
  val isBiometrics: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PersonalDetailsFragmentArgs {
      // Sets the class loader first so that a parcelled LoginData can be rebuilt with the app's
      // classes.
      bundle.setClassLoader(PersonalDetailsFragmentArgs::class.java.classLoader)
      val __showNavigation : Boolean
      if (bundle.containsKey("showNavigation")) {
        __showNavigation = bundle.getBoolean("showNavigation")
      } else {
        __showNavigation = false
      }
      val __loginData : LoginData?
      if (bundle.containsKey("loginData")) {
        // LoginData must be Parcelable or Serializable; any other type throws
        // UnsupportedOperationException instead of being cast.
        if (Parcelable::class.java.isAssignableFrom(LoginData::class.java) ||
            Serializable::class.java.isAssignableFrom(LoginData::class.java)) {
          // A key that is present but holds null yields a null loginData.
          __loginData = bundle.get("loginData") as LoginData?
        } else {
          throw UnsupportedOperationException(LoginData::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        __loginData = null
      }
      val __isBiometrics : Boolean
      if (bundle.containsKey("isBiometrics")) {
        __isBiometrics = bundle.getBoolean("isBiometrics")
      } else {
        __isBiometrics = false
      }
      return PersonalDetailsFragmentArgs(__showNavigation, __loginData, __isBiometrics)
    }
  }
}
