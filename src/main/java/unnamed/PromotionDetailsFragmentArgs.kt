package unnamed

import android.os.Bundle

data class PromotionDetailsFragmentArgs(
    val slug: String
) : FragmentArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PromotionDetailsFragmentArgs? {
            val __slug : String?
            if (BundleArgs.hasArgument(bundle, "slug", PromotionDetailsFragmentArgs::class.java)) {
                __slug = bundle.getString("slug")
                if (__slug != null) {
                    return PromotionDetailsFragmentArgs(__slug)
                } else {
                    ArgumentErrors.illegalArgument("Argument \"slug\" is marked as non-null but was passed a null value.")
                    return null
                }
            } else {
                ArgumentErrors.illegalArgument("Required argument \"slug\" is missing and does not have an android:defaultValue")
                return null
            }
        }
    }
}
