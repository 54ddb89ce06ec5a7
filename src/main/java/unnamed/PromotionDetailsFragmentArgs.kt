/*
 * Navigation arguments that carry a required, non-null slug. fromBundle reads the "slug" key from
 * a Bundle. It throws IllegalArgumentException when the key is absent or holds null, so any value
 * it returns is built from a real string.
 */
package unnamed

import android.os.Bundle
import androidx.navigation.NavArgs

data class PromotionDetailsFragmentArgs(
    val slug: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionDetailsFragmentArgs? {
            val __slug : String?
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug")
                if (__slug != null) {
                    return PromotionDetailsFragmentArgs(__slug)
                } else {
                    throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }
}
