/*
 * Navigation arguments for the forgot-password screen, rebuilt from a Bundle with an email that
 * defaults to an empty string.
 */
package unnamed

import android.os.Bundle
import kotlin.jvm.JvmStatic
import androidx.navigation.NavArgs

data class ForgotPasswordFragmentArgs(
  val email: String? = ""
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ForgotPasswordFragmentArgs {
      bundle.setClassLoader(ForgotPasswordFragmentArgs::class.java.classLoader)
      val __email : String?
      if (bundle.containsKey("email")) {
        __email = bundle.getString("email")
      } else {
        __email = ""
      }
      return ForgotPasswordFragmentArgs(__email)
    }
  }
}
