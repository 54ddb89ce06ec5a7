/*
 * Holds the optional path argument for the promotions screen and rebuilds it from a navigation
 * Bundle.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionsFragmentArgs(
  val path: String? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PromotionsFragmentArgs {
      // Points the bundle at this class's loader before any value is read.
      bundle.setClassLoader(PromotionsFragmentArgs::class.java.classLoader)
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
      } else {
        __path = null
      }
      return PromotionsFragmentArgs(__path)
    }
  }
}
